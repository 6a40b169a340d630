/*
 * Robolectric tests of the Gross PAYE page. Each test starts the app and switches to the gross-pay
 * calculator. The tests then enter a net pay and check the result rows, the share text, the
 * folding header, the required-field error and the help sheets.
 */
package co.ke.tonyoa.android.kra_tax_calculator;

import static co.ke.tonyoa.android.kra_tax_calculator.Screens.idle;
import static co.ke.tonyoa.android.kra_tax_calculator.Screens.pick;
import static co.ke.tonyoa.android.kra_tax_calculator.Screens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CalculationType;

@RunWith(RobolectricTestRunner.class)
public class GrossPayeTest {
    private MainActivity activity;
    private GrossPayeFragment page;

    @Before
    public void openGrossPaye() {
        activity = startApp();
        page = pick(activity, CalculationType.GROSS_PAY);
    }

    /**
     * Idling after the click runs any posted work before the results are read.
     */
    private void calculate() {
        page.requireView().findViewById(R.id.button_calculate).performClick();
        idle();
    }

    @Test
    public void grossPayFromNetPay() {
        // This is the net pay that NetPayeTest gets from a monthly basic pay of 50,000, so the
        // gross pay must come back to 50,000.
        Screens.enterAmount(page.mTextInputEditTextNetPay, "40660.65");
        calculate();
        assertEquals(View.VISIBLE, page.mCardViewResults.getVisibility());
        assertEquals("Ksh 7,059.35", page.mTextViewPaye.getText().toString());
        // 6% of the 18,000 limit is 1,080.
        assertEquals("Ksh 1,080.00", page.mTextViewNssf.getText().toString());
        // Gross pay of 50,000 falls in the NHIF step from 50,000, which is 1,200.
        assertEquals("Ksh 1,200.00", page.mTextViewNhif.getText().toString());
        // 7,059.35 + 1,080 + 1,200 = 9,339.35, and 50,000 − 9,339.35 gives back the entered
        // 40,660.65.
        assertEquals("Ksh 9,339.35", page.mTextViewTotalDeductions.getText().toString());
        assertEquals("Ksh 50,000.00", page.mTextViewGrossPay.getText().toString());

        // The shared text lists the five result rows in order, each ending in a newline.
        page.mImageViewShare.performClick();
        assertEquals("PAYE: Ksh 7,059.35\nNSSF: Ksh 1,080.00\nNHIF: Ksh 1,200.00\n"
                + "Total Deductions: Ksh 9,339.35\nGross Pay: Ksh 50,000.00\n", Screens.sharedText(activity));

        // The header toggles the hideable rows: the first click hides them and the second shows
        // them again.
        page.mLinearLayoutResultsHeader.performClick();
        assertEquals(View.GONE, page.mLinearLayoutResultsHideable.getVisibility());
        page.mLinearLayoutResultsHeader.performClick();
        assertEquals(View.VISIBLE, page.mLinearLayoutResultsHideable.getVisibility());
    }

    @Test
    public void oldNssfWithoutNhif() {
        Screens.enterAmount(page.mTextInputEditTextNetPay, "40000");
        page.mSpinnerNssfRate.setSelection(1);
        page.mCheckBoxNhif.setChecked(false);
        calculate();
        // 5% of a gross pay near 46,000 is far above 200, so the old rate's 200 cap is what shows.
        assertEquals("Ksh 200.00", page.mTextViewNssf.getText().toString());
        assertEquals("Ksh 0.00", page.mTextViewNhif.getText().toString());
        // 40,000 = T - PAYE(T) with T = 46,261.93, in the 30% band; gross pay adds NSSF back.
        assertEquals("Ksh 46,461.93", page.mTextViewGrossPay.getText().toString());
    }

    @Test
    public void emptyNetPayIsRequired() {
        calculate();
        assertEquals("This field is required", page.mTextInputEditTextNetPay.getError().toString());
        // A missing net pay leaves the results card hidden.
        assertEquals(View.GONE, page.mCardViewResults.getVisibility());
    }

    @Test
    public void helpSheetsAndTitle() {
        assertEquals("Gross PAYE", activity.getTitle().toString());
        page.mTextInputLayoutNetPay.findViewById(R.id.text_input_end_icon).performClick();
        assertTrue(Screens.sheetText(page.mBottomSheetLayout).startsWith("The pay you take home"));
        // The NSSF help quotes the new rate's 6% and its 18,000 pay limit.
        Screens.touchIcon(page.mTextViewNssfRate);
        assertTrue(Screens.sheetText(page.mBottomSheetLayout).contains("6% of pay up to Ksh 18,000"));
    }
}
