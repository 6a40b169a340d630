/*
 * Robolectric tests of the Net PAYE page. They cover the number dialog behind an amount field and
 * the help sheets behind label icons and info buttons. They also check monthly and annual results
 * shown in NetResultActivity, the required basic pay, and the result screen's share, fold and up
 * actions.
 */
package co.ke.tonyoa.android.kra_tax_calculator;

import static co.ke.tonyoa.android.kra_tax_calculator.Screens.enterAmount;
import static co.ke.tonyoa.android.kra_tax_calculator.Screens.idle;
import static co.ke.tonyoa.android.kra_tax_calculator.Screens.pick;
import static co.ke.tonyoa.android.kra_tax_calculator.Screens.sheetText;
import static co.ke.tonyoa.android.kra_tax_calculator.Screens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import unnamed.AppUtils;
import unnamed.CalculationType;

@RunWith(RobolectricTestRunner.class)
public class NetPayeTest {
    private MainActivity activity;
    private NetPayeFragment page;

    @Before
    public void openNetPaye() {
        activity = startApp();
        page = pick(activity, CalculationType.NET_PAY);
    }

    /**
     * The click must start NetResultActivity. That intent is then used to build and set up the
     * result activity so its rows can be read.
     */
    private NetResultActivity calculate() {
        page.requireView().findViewById(R.id.button_calculate).performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NetResultActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NetResultActivity.class, intent).setup().get();
    }

    private static String text(NetResultActivity result, int id) {
        return result.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void numberDialogFillsTheField() {
        enterAmount(page.mTextInputEditTextBasicPay, "50000");
        assertEquals("50000", page.mTextInputEditTextBasicPay.getText().toString());
        // The dialog starts with the field's value, and an empty entry leaves the field as it is.
        page.mTextInputEditTextBasicPay.performClick();
        // The dialog's number field is found by type inside its window.
        EditText input = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
        assertEquals("50000", input.getText().toString());
        // Empty input is no number, so the dialog passes null and the field keeps 50,000.
        enterAmount(page.mTextInputEditTextBasicPay, "");
        assertEquals("50000", page.mTextInputEditTextBasicPay.getText().toString());
    }

    @Test
    public void helpSheetsShowTheRates() {
        // A touch on the label's text, away from its icon, shows no sheet.
        page.mTextViewPayeRate.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0,
                android.view.MotionEvent.ACTION_DOWN, page.mTextViewPayeRate.getWidth() - 1, 1, 0));
        // A press away from the icon shows no sheet.
        assertNull(sheetText(page.mBottomSheetLayout));

        Screens.touchIcon(page.mTextViewPayeRate);
        String payeHelp = sheetText(page.mBottomSheetLayout);
        assertTrue(payeHelp, payeHelp.contains("10% on taxable pay from Ksh 0 to Ksh 24,000"));
        // The current bands are 24,000, 8,333, 467,667 and 300,000, which add up to limits at
        // 24,000, 32,333, 500,000 and 800,000. That gives 32.5% from 500,000 to 800,000 and 35%
        // above it.
        assertTrue(payeHelp, payeHelp.contains("32.5% on taxable pay from Ksh 500,000 to Ksh 800,000"));
        assertTrue(payeHelp, payeHelp.contains("35% on taxable pay above Ksh 800,000"));
        assertTrue(payeHelp, payeHelp.contains("personal relief of Ksh 2,400"));

        page.mImageViewInfoNhif.performClick();
        String nhifHelp = sheetText(page.mBottomSheetLayout);
        // Each NHIF line pairs a step's pay with its contribution, here 6,000 with 300.
        assertTrue(nhifHelp, nhifHelp.contains("From Ksh 6,000: Ksh 300\n"));
        assertTrue(nhifHelp, nhifHelp.endsWith("From Ksh 100,000: Ksh 1,700\nUntick it if your pay has no NHIF deduction."));

        page.mTextInputLayoutPension.findViewById(R.id.text_input_end_icon).performClick();
        assertTrue(sheetText(page.mBottomSheetLayout).startsWith("Your contribution to a registered pension scheme"));
    }

    @Test
    public void monthlyNetPay() {
        enterAmount(page.mTextInputEditTextBasicPay, "50000");
        NetResultActivity result = calculate();
        assertEquals("Monthly Earnings", text(result, R.id.tv_net_result_earnings_header));
        assertEquals("Ksh 50,000.00", text(result, R.id.tv_net_result_gross_pay));
        assertEquals("Ksh 1,080.00", text(result, R.id.tv_net_result_nssf));
        // NSSF is 6% of 18,000, which is 1,080, and it is all deductible, so taxable pay is 50,000
        // − 1,080 = 48,920.
        assertEquals("Ksh 48,920.00", text(result, R.id.tv_net_result_taxable_pay));
        // The tax is 2,400 + 2,083.25 + 30% of 16,587 (4,976.10), which is 9,459.35. Less 2,400
        // personal relief, that leaves PAYE of 7,059.35.
        assertEquals("Ksh 9,459.35", text(result, R.id.tv_net_result_total_tax));
        assertEquals("Ksh 7,059.35", text(result, R.id.tv_net_result_paye));
        assertEquals("Ksh 1,200.00", text(result, R.id.tv_net_result_nhif));
        assertEquals("Ksh 9,339.35", text(result, R.id.tv_net_result_total_deductions));
        assertEquals("Ksh 40,660.65", text(result, R.id.tv_net_result_net_pay));
        // The calculation records its type in the saved calculation_type list.
        assertEquals(Collections.singletonList("NET_PAY"), AppUtils.getStringList(activity, "calculation_type"));
    }

    @Test
    public void annualNetPayWithPension() {
        enterAmount(page.mTextInputEditTextBasicPay, "600000");
        enterAmount(page.mTextInputEditTextPension, "24000");
        // Selection 1 picks the annual period, so every limit, cap and relief is twelve times the
        // monthly one.
        page.mSpinnerEarningPeriod.setSelection(1);
        NetResultActivity result = calculate();
        assertEquals("Annual Earnings", text(result, R.id.tv_net_result_earnings_header));
        // NSSF is 6% of 18,000 × 12, which is 12,960.
        assertEquals("Ksh 12,960.00", text(result, R.id.tv_net_result_nssf));
        assertEquals("Deductible Pension (NSSF + Pension)", text(result, R.id.tv_net_result_nssf_relief_label));
        // 12,960 + 24,000 = 36,960, which is below both 240,000 and 30% of pay (180,000).
        assertEquals("Ksh 36,960.00", text(result, R.id.tv_net_result_nssf_relief));
        assertEquals("Ksh 563,040.00", text(result, R.id.tv_net_result_taxable_pay));
        assertEquals("Ksh 28,800.00", text(result, R.id.tv_net_result_personal_relief));
        // The tax on 563,040 is 28,800 + 24,999 + 30% of 175,044 (52,513.20), which is 106,312.20.
        // Less 28,800, that leaves PAYE of 77,512.20.
        assertEquals("Ksh 77,512.20", text(result, R.id.tv_net_result_paye));
        // 600,000 reaches the step from 50,000 × 12, so NHIF is 1,200 × 12.
        assertEquals("Ksh 14,400.00", text(result, R.id.tv_net_result_nhif));
        assertEquals("Pension + Other Deductions", text(result, R.id.tv_net_result_others_deductions_label));
        assertEquals("Ksh 24,000.00", text(result, R.id.tv_net_result_others_deductions));
        // 600,000 − 77,512.20 − 12,960 − 14,400 − 24,000 = 471,127.80.
        assertEquals("Ksh 471,127.80", text(result, R.id.tv_net_result_net_pay));
    }

    @Test
    public void emptyBasicPayIsRequired() {
        page.requireView().findViewById(R.id.button_calculate).performClick();
        idle();
        assertEquals("This field is required", page.mTextInputEditTextBasicPay.getError().toString());
        // No result activity starts without a basic pay.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resultSharesAndFoldsItsSections() {
        enterAmount(page.mTextInputEditTextBasicPay, "50000");
        NetResultActivity result = calculate();
        shadowOf(result).clickMenuItem(R.id.action_share);
        String[] lines = Screens.sharedText(result).split("\n");
        // The shared text has sixteen lines, with Basic Pay first and Net Pay at index 14.
        assertEquals(16, lines.length);
        assertEquals("Basic Pay: Ksh 50,000.00", lines[0]);
        assertEquals("Net Pay: Ksh 40,660.65", lines[14]);

        View header = result.findViewById(R.id.ll_net_result_deductions_header);
        View rows = result.findViewById(R.id.ll_net_result_deductions_hideable);
        header.performClick();
        assertEquals(View.GONE, rows.getVisibility());
        // A folded section turns its arrow by 180 degrees.
        assertEquals(180, result.findViewById(R.id.iv_net_result_deductions_header).getRotation(), 0);
        header.performClick();
        assertEquals(View.VISIBLE, rows.getVisibility());

        // The up button finishes the result activity.
        shadowOf(result).clickMenuItem(android.R.id.home);
        assertTrue(result.isFinishing());
    }
}
