/*
 * Connects NetPayeFragment's fields to the views of its layout and handles the calculate button.
 * The constructor looks up each view by id, assigns it straight into the fragment's public fields,
 * and attaches a click handler. The handler checks that basic pay is filled in, turns the spinner
 * positions and the field text into values, and starts NetResultActivity with them as extras.
 * unbind undoes this by clearing target, nulling every field and detaching the click handler, and
 * it can run only once per instance. The fragment keeps this instance as its Unbinder and calls
 * unbind from onDestroyView.
 */
package co.ke.tonyoa.android.kra_tax_calculator;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appodeal.ads.BannerView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.AppUtils;
import unnamed.CalculationType;
import unnamed.EarningPeriod;
import unnamed.PayeRate;
import unnamed.TaxCalculator;

public class NetPayeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public NetPayeFragment target;

  public NetPayeFragment_ViewBinding(NetPayeFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the layout lacks the id, and castView fails when the view there
    // is not the expected class, so a layout mismatch surfaces while binding rather than as a null
    // later.
    target.mBottomSheetLayout = Utils.castView(Utils.findRequiredView(source, R.id.bottom_sheet_layout, "field 'mBottomSheetLayout'"), R.id.bottom_sheet_layout, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.mTextViewEarningPeriod = Utils.castView(Utils.findRequiredView(source, R.id.text_view_earning_period, "field 'mTextViewEarningPeriod'"), R.id.text_view_earning_period, "field 'mTextViewEarningPeriod'", TextView.class);
    target.mSpinnerEarningPeriod = Utils.castView(Utils.findRequiredView(source, R.id.spinner_earning_period, "field 'mSpinnerEarningPeriod'"), R.id.spinner_earning_period, "field 'mSpinnerEarningPeriod'", Spinner.class);
    target.mTextViewPayeRate = Utils.castView(Utils.findRequiredView(source, R.id.text_view_paye_rate, "field 'mTextViewPayeRate'"), R.id.text_view_paye_rate, "field 'mTextViewPayeRate'", TextView.class);
    target.mSpinnerPayeRate = Utils.castView(Utils.findRequiredView(source, R.id.spinner_paye_rate, "field 'mSpinnerPayeRate'"), R.id.spinner_paye_rate, "field 'mSpinnerPayeRate'", Spinner.class);
    target.mTextInputLayoutBasicPay = Utils.castView(Utils.findRequiredView(source, R.id.text_input_layout_basic_pay, "field 'mTextInputLayoutBasicPay'"), R.id.text_input_layout_basic_pay, "field 'mTextInputLayoutBasicPay'", TextInputLayout.class);
    target.mTextInputEditTextBasicPay = Utils.castView(Utils.findRequiredView(source, R.id.text_input_edit_text_basic_pay, "field 'mTextInputEditTextBasicPay'"), R.id.text_input_edit_text_basic_pay, "field 'mTextInputEditTextBasicPay'", TextInputEditText.class);
    target.mTextInputLayoutOtherEarnings = Utils.castView(Utils.findRequiredView(source, R.id.text_input_layout_other_earnings, "field 'mTextInputLayoutOtherEarnings'"), R.id.text_input_layout_other_earnings, "field 'mTextInputLayoutOtherEarnings'", TextInputLayout.class);
    target.mTextInputEditTextOtherEarnings = Utils.castView(Utils.findRequiredView(source, R.id.text_input_edit_text_other_earnings, "field 'mTextInputEditTextOtherEarnings'"), R.id.text_input_edit_text_other_earnings, "field 'mTextInputEditTextOtherEarnings'", TextInputEditText.class);
    target.mTextInputLayoutNonCashBenefits = Utils.castView(Utils.findRequiredView(source, R.id.text_input_layout_non_cash_benefits, "field 'mTextInputLayoutNonCashBenefits'"), R.id.text_input_layout_non_cash_benefits, "field 'mTextInputLayoutNonCashBenefits'", TextInputLayout.class);
    target.mTextInputEditTextNonCashBenefits = Utils.castView(Utils.findRequiredView(source, R.id.text_input_edit_text_non_cash_benefits, "field 'mTextInputEditTextNonCashBenefits'"), R.id.text_input_edit_text_non_cash_benefits, "field 'mTextInputEditTextNonCashBenefits'", TextInputEditText.class);
    target.mTextInputLayoutPension = Utils.castView(Utils.findRequiredView(source, R.id.text_input_layout_pension, "field 'mTextInputLayoutPension'"), R.id.text_input_layout_pension, "field 'mTextInputLayoutPension'", TextInputLayout.class);
    target.mTextInputEditTextPension = Utils.castView(Utils.findRequiredView(source, R.id.text_input_edit_text_pension, "field 'mTextInputEditTextPension'"), R.id.text_input_edit_text_pension, "field 'mTextInputEditTextPension'", TextInputEditText.class);
    target.mTextInputLayoutInsurance = Utils.castView(Utils.findRequiredView(source, R.id.text_input_layout_insurance, "field 'mTextInputLayoutInsurance'"), R.id.text_input_layout_insurance, "field 'mTextInputLayoutInsurance'", TextInputLayout.class);
    target.mTextInputEditTextInsurance = Utils.castView(Utils.findRequiredView(source, R.id.text_input_edit_text_insurance, "field 'mTextInputEditTextInsurance'"), R.id.text_input_edit_text_insurance, "field 'mTextInputEditTextInsurance'", TextInputEditText.class);
    target.mTextInputLayoutOtherDeductions = Utils.castView(Utils.findRequiredView(source, R.id.text_input_layout_other_deductions, "field 'mTextInputLayoutOtherDeductions'"), R.id.text_input_layout_other_deductions, "field 'mTextInputLayoutOtherDeductions'", TextInputLayout.class);
    target.mTextInputEditTextOtherDeductions = Utils.castView(Utils.findRequiredView(source, R.id.text_input_edit_text_other_deductions, "field 'mTextInputEditTextOtherDeductions'"), R.id.text_input_edit_text_other_deductions, "field 'mTextInputEditTextOtherDeductions'", TextInputEditText.class);
    target.mTextViewNssfRate = Utils.castView(Utils.findRequiredView(source, R.id.text_view_nssf_rate, "field 'mTextViewNssfRate'"), R.id.text_view_nssf_rate, "field 'mTextViewNssfRate'", TextView.class);
    target.mSpinnerNssfRate = Utils.castView(Utils.findRequiredView(source, R.id.spinner_nssf_rate, "field 'mSpinnerNssfRate'"), R.id.spinner_nssf_rate, "field 'mSpinnerNssfRate'", Spinner.class);
    target.mImageViewInfoNhif = Utils.castView(Utils.findRequiredView(source, R.id.image_view_info_nhif, "field 'mImageViewInfoNhif'"), R.id.image_view_info_nhif, "field 'mImageViewInfoNhif'", ImageView.class);
    target.mCheckBoxNhif = Utils.castView(Utils.findRequiredView(source, R.id.check_box_nhif, "field 'mCheckBoxNhif'"), R.id.check_box_nhif, "field 'mCheckBoxNhif'", CheckBox.class);
    View view;
    // The calculate button has no field in the fragment; it is kept in calculateView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.button_calculate, "field 'mButtonCalculate' and method 'calculatePaye'");
    calculateView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a quick double tap starts only one result activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This uses the constructor's target parameter, not this.target, so the handler still
        // holds the fragment after unbind clears the field, which is why unbind also detaches it.
        NetPayeFragment fragment = target;

        // check if edit text is empty
        if (!AppUtils.hasText(fragment.mTextInputEditTextBasicPay)) {
          fragment.mTextInputEditTextBasicPay.setError(fragment.getString(R.string.error_field_required));
          fragment.mTextInputEditTextBasicPay.requestFocus();
        } else {
          // Clears an error left over from an earlier attempt with an empty field.
          fragment.mTextInputEditTextBasicPay.setError(null);
          // get earning period
          EarningPeriod earningPeriod;
          // Position 1 maps to ANNUAL; 0, and any other value such as -1 when nothing is selected,
          // falls through the shared default to MONTHLY.
          switch (fragment.mSpinnerEarningPeriod.getSelectedItemPosition()) {
            case 0:
            default:
              earningPeriod = EarningPeriod.MONTHLY;
              break;

            case 1:
              earningPeriod = EarningPeriod.ANNUAL;
              break;
          }
          // get PAYE rate
          PayeRate payeRate = TaxCalculator.getPayeRate(fragment.mSpinnerPayeRate.getSelectedItemPosition());

          // get basic pay
          float basicPay = AppUtils.getFloatValue(fragment.mTextInputEditTextBasicPay);

          // get other earnings
          float otherEarnings = AppUtils.getFloatValue(fragment.mTextInputEditTextOtherEarnings);

          // get non cash benefits
          float nonCashBenefits = AppUtils.getFloatValue(fragment.mTextInputEditTextNonCashBenefits);

          // get pension
          float pension = AppUtils.getFloatValue(fragment.mTextInputEditTextPension);

          // get insurance
          float insurance = AppUtils.getFloatValue(fragment.mTextInputEditTextInsurance);

          // get other deductions
          float otherDeductions = AppUtils.getFloatValue(fragment.mTextInputEditTextOtherDeductions);

          // get nssf rate
          TaxCalculator.NssfRate nssfRate;
          // Same pattern as the earning period: position 1 is OLD_NSSF_RATE and any other position
          // is NEW_NSSF_RATE.
          switch (fragment.mSpinnerNssfRate.getSelectedItemPosition()) {
            case 0:
            default:
              nssfRate = TaxCalculator.NssfRate.NEW_NSSF_RATE;
              break;

            case 1:
              nssfRate = TaxCalculator.NssfRate.OLD_NSSF_RATE;
              break;
          }

          // get nhif subscription bool
          boolean subscribesToNhif = fragment.mCheckBoxNhif.isChecked();

          // start result activity
          Intent intent = new Intent(fragment.getContext(), NetResultActivity.class);
          intent.putExtra("EXTRA_EARNING_PERIOD", earningPeriod);
          intent.putExtra("EXTRA_PAYE_RATE", payeRate);
          intent.putExtra("EXTRA_BASIC_PAY", basicPay);
          intent.putExtra("EXTRA_OTHER_EARNINGS", otherEarnings);
          intent.putExtra("EXTRA_NON_CASH_BENEFITS", nonCashBenefits);
          intent.putExtra("EXTRA_PENSION", pension);
          intent.putExtra("EXTRA_INSURANCE", insurance);
          intent.putExtra("EXTRA_OTHER_DEDUCTIONS", otherDeductions);
          intent.putExtra("EXTRA_NSSF_RATE", nssfRate);
          intent.putExtra("EXTRA_NHIF", subscribesToNhif);

          // Recorded just before the activity starts, and only on the path that passed the basic
          // pay check.
          AppUtils.recordCalculation(fragment.getContext(), CalculationType.NET_PAY);
          fragment.startActivity(intent);
        }
      }
    });
    // Bound last, after the listener, but still before the constructor returns to onCreateView,
    // which then uses mBannerView.
    target.mBannerView = Utils.castView(Utils.findRequiredView(source, R.id.banner_view, "field 'mBannerView'"), R.id.banner_view, "field 'mBannerView'", BannerView.class);
  }

  @Override
  public void unbind() {
    NetPayeFragment target = this.target;
    // Checking and then clearing target makes a second call throw instead of nulling fields that a
    // newer binding may have set on the same fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomSheetLayout = null;
    target.mTextViewEarningPeriod = null;
    target.mSpinnerEarningPeriod = null;
    target.mTextViewPayeRate = null;
    target.mSpinnerPayeRate = null;
    target.mTextInputLayoutBasicPay = null;
    target.mTextInputEditTextBasicPay = null;
    target.mTextInputLayoutOtherEarnings = null;
    target.mTextInputEditTextOtherEarnings = null;
    target.mTextInputLayoutNonCashBenefits = null;
    target.mTextInputEditTextNonCashBenefits = null;
    target.mTextInputLayoutPension = null;
    target.mTextInputEditTextPension = null;
    target.mTextInputLayoutInsurance = null;
    target.mTextInputEditTextInsurance = null;
    target.mTextInputLayoutOtherDeductions = null;
    target.mTextInputEditTextOtherDeductions = null;
    target.mTextViewNssfRate = null;
    target.mSpinnerNssfRate = null;
    target.mImageViewInfoNhif = null;
    target.mCheckBoxNhif = null;
    target.mBannerView = null;

    // Removes the handler that holds the fragment, so the released button no longer keeps a
    // reference to it.
    calculateView.setOnClickListener(null);
    calculateView = null;
  }

  /**
   * Assigned in the constructor above; as an instance field it can be used there before this
   * declaration appears.
   */
  public View calculateView;
}
