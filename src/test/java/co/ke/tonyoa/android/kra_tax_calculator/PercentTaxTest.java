/*
 * Drives the percentage-tax calculator pages under Robolectric the way a user would: openVat
 * starts the app on the VAT page before each test, and calculate picks an input mode, types the
 * amount in the number dialog and presses Calculate. The assertions then read the three result
 * rows, the error on a field, the share text and the list of calculation types stored in AppUtils.
 * Switching calculators goes through Screens.pick, which swaps the fragment held in page.
 */
package co.ke.tonyoa.android.kra_tax_calculator;

import static co.ke.tonyoa.android.kra_tax_calculator.Screens.enterAmount;
import static co.ke.tonyoa.android.kra_tax_calculator.Screens.idle;
import static co.ke.tonyoa.android.kra_tax_calculator.Screens.pick;
import static co.ke.tonyoa.android.kra_tax_calculator.Screens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.CalculationType;

@RunWith(RobolectricTestRunner.class)
public class PercentTaxTest {
    private MainActivity activity;
    /**
     * The shown page; tests that open another calculator replace it with the result of pick, so
     * later helpers act on that page.
     */
    private PercentTaxFragment page;

    @Before
    public void openVat() {
        activity = startApp();
        page = pick(activity, CalculationType.VAT);
    }

    /**
     * Mode is the input-value spinner position: 0 takes the amount without tax, 1 the amount with
     * tax, and 2 the tax itself (see customRateInPercent).
     */
    private void calculate(int mode, String amount) {
        page.mSpinnerInputValue.setSelection(mode);
        // Lets the spinner's selection callback run, for example the hint change, before the
        // amount is entered.
        idle();
        enterAmount(page.mTextInputEditTextInputValue, amount);
        page.requireView().findViewById(R.id.button_calculate).performClick();
        // Flushes work posted by the click so the result card and rows are set before assertions
        // read them.
        idle();
    }

    private void assertRows(String exclusive, String tax, String inclusive) {
        assertEquals(exclusive, page.mTextViewExclusive.getText().toString());
        assertEquals(tax, page.mTextViewTax.getText().toString());
        assertEquals(inclusive, page.mTextViewInclusive.getText().toString());
    }

    @Test
    public void vatOnEachKindOfAmount() {
        assertEquals("VAT Calculator", activity.getTitle().toString());
        // The default rate row is 16.00%, which the figures below rely on: 1000 × 0.16 = 160.
        assertEquals("16.00%", ((Map<?, ?>) page.mSpinnerTaxRate.getSelectedItem()).get("percent"));
        calculate(0, "1000");
        assertEquals(View.VISIBLE, page.mCardViewResults.getVisibility());
        assertRows("Ksh 1,000.00", "Ksh 160.00", "Ksh 1,160.00");
        // A successful calculation records its type once in the stored calculation_type list;
        // emptyAmountIsRequired checks that a failed one records nothing.
        assertEquals(Collections.singletonList("VAT"), AppUtils.getStringList(activity, "calculation_type"));

        // Mode 1 works backwards: 1160 / 1.16 = 1000 without VAT and 160 VAT, so the rows match
        // the first case.
        calculate(1, "1160");
        assertEquals("Amount with VAT", page.mTextInputLayoutInputValue.getHint().toString());
        assertRows("Ksh 1,000.00", "Ksh 160.00", "Ksh 1,160.00");

        // The share text lists the rows of the last calculation in order, one per line, each
        // ending in a newline.
        page.mImageViewShare.performClick();
        assertEquals("Amount without VAT: Ksh 1,000.00\nVAT: Ksh 160.00\nAmount with VAT: Ksh 1,160.00\n",
                Screens.sharedText(activity));

        // Millions with cents keep their cents from the number dialog to the rows.
        calculate(0, "10000000.01");
        assertEquals("10000000.01", page.mTextInputEditTextInputValue.getText().toString());
        // 10,000,000.01 × 0.16 = 1,600,000.0016, shown as 1,600,000.00, and the inclusive row
        // keeps the input's cent.
        assertRows("Ksh 10,000,000.01", "Ksh 1,600,000.00", "Ksh 11,600,000.01");

        // 105,000 / 1.05 must come out exact to the cent.
        page = pick(activity, CalculationType.CGT);
        // At CGT's 5%, 105,000 / 1.05 = 100,000 and the tax is 5,000.
        calculate(1, "105000");
        assertEquals("Gain with CGT", page.mTextInputLayoutInputValue.getHint().toString());
        assertRows("Ksh 100,000.00", "Ksh 5,000.00", "Ksh 105,000.00");
    }

    @Test
    public void customRateInPercent() {
        assertEquals(View.GONE, page.mTextInputLayoutCustomRate.getVisibility());
        // The last rate entry is the custom one, and choosing it shows the custom-rate field.
        page.mSpinnerTaxRate.setSelection(page.mSpinnerTaxRate.getCount() - 1);
        idle();
        assertEquals(View.VISIBLE, page.mTextInputLayoutCustomRate.getVisibility());
        // An empty custom rate is required while the custom entry is chosen.
        calculate(2, "50");
        assertEquals("This field is required", page.mTextInputEditTextCustomRate.getError().toString());
        assertEquals(View.GONE, page.mCardViewResults.getVisibility());

        page.mTextInputEditTextCustomRate.setText("10");
        // In mode 2 the input of 50 is the tax, so at 10% the amount without tax is 500 and with
        // tax 550.
        calculate(2, "50");
        assertRows("Ksh 500.00", "Ksh 50.00", "Ksh 550.00");
    }

    @Test
    public void emptyAmountIsRequired() {
        page.requireView().findViewById(R.id.button_calculate).performClick();
        idle();
        assertEquals("This field is required", page.mTextInputEditTextInputValue.getError().toString());
        assertEquals(View.GONE, page.mCardViewResults.getVisibility());
        assertTrue(AppUtils.getStringList(activity, "calculation_type").isEmpty());
    }

    @Test
    public void turnoverTaxPage() {
        page = pick(activity, CalculationType.TOT);
        assertEquals("Turnover Tax Calculator", activity.getTitle().toString());
        assertNull(Screens.sheetText(page.mBottomSheetLayout));
        // The touch lands one pixel from the label's left edge, on its icon, which opens the
        // explanation sheet.
        Screens.touchIcon(page.mTextViewTaxRate);
        assertTrue(Screens.sheetText(page.mBottomSheetLayout).startsWith("Turnover tax is charged"));
        page.mSpinnerTaxRate.setSelection(1);
        idle();
        // With the second rate row chosen, 200,000 gives 2,000 tax, which is 1%.
        calculate(0, "200000");
        assertRows("Ksh 200,000.00", "Ksh 2,000.00", "Ksh 202,000.00");
        assertEquals("TOT", page.mTextViewTaxLabel.getText().toString());
    }
}
