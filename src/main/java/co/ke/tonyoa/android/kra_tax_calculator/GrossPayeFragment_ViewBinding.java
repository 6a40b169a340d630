/*
 * Connects GrossPayeFragment's view fields to views looked up by id in its inflated layout, and
 * routes calculate-button clicks to calculatePaye. ButterKnife.bind creates an instance for the
 * fragment and returns it as the Unbinder the fragment keeps. unbind then clears every field
 * assigned here and detaches the click listener. The constructor and unbind must stay in step,
 * with each field assigned in one nulled in the other, and unbind is valid only once per instance.
 */
package co.ke.tonyoa.android.kra_tax_calculator;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appodeal.ads.BannerView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class GrossPayeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings were already cleared.
     */
    public GrossPayeFragment target;

    /**
     * Held only so unbind can detach the click listener, since the fragment has no field for this
     * button.
     */
    public View calculateButtonView;

    /**
     * Each lookup throws IllegalStateException naming the field if the id is absent from source or
     * the view is of another type. Because fields are assigned in order, a failure leaves the
     * earlier fields set.
     */
    public GrossPayeFragment_ViewBinding(final GrossPayeFragment target, View source) {
        this.target = target;

        target.mBottomSheetLayout = Utils.castView(Utils.findRequiredView(source, R.id.bottomSheetLayout, "field 'mBottomSheetLayout'"), R.id.bottomSheetLayout, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
        target.mTextViewEarningPeriod = Utils.castView(Utils.findRequiredView(source, R.id.textView_earningPeriod, "field 'mTextViewEarningPeriod'"), R.id.textView_earningPeriod, "field 'mTextViewEarningPeriod'", TextView.class);
        target.mSpinnerEarningPeriod = Utils.castView(Utils.findRequiredView(source, R.id.spinner_earningPeriod, "field 'mSpinnerEarningPeriod'"), R.id.spinner_earningPeriod, "field 'mSpinnerEarningPeriod'", Spinner.class);
        target.mTextViewPayeRate = Utils.castView(Utils.findRequiredView(source, R.id.textView_payeRate, "field 'mTextViewPayeRate'"), R.id.textView_payeRate, "field 'mTextViewPayeRate'", TextView.class);
        target.mSpinnerPayeRate = Utils.castView(Utils.findRequiredView(source, R.id.spinner_payeRate, "field 'mSpinnerPayeRate'"), R.id.spinner_payeRate, "field 'mSpinnerPayeRate'", Spinner.class);
        target.mTextInputLayoutNetPay = Utils.castView(Utils.findRequiredView(source, R.id.textInputLayout_netPay, "field 'mTextInputLayoutNetPay'"), R.id.textInputLayout_netPay, "field 'mTextInputLayoutNetPay'", TextInputLayout.class);
        target.mTextInputEditTextNetPay = Utils.castView(Utils.findRequiredView(source, R.id.textInput_netPay, "field 'mTextInputEditTextNetPay'"), R.id.textInput_netPay, "field 'mTextInputEditTextNetPay'", TextInputEditText.class);
        target.mTextViewNssfRate = Utils.castView(Utils.findRequiredView(source, R.id.textView_nssfRate, "field 'mTextViewNssfRate'"), R.id.textView_nssfRate, "field 'mTextViewNssfRate'", TextView.class);
        target.mSpinnerNssfRate = Utils.castView(Utils.findRequiredView(source, R.id.spinner_nssfRate, "field 'mSpinnerNssfRate'"), R.id.spinner_nssfRate, "field 'mSpinnerNssfRate'", Spinner.class);
        target.mImageViewInfoNhif = Utils.castView(Utils.findRequiredView(source, R.id.imageView_infoNhif, "field 'mImageViewInfoNhif'"), R.id.imageView_infoNhif, "field 'mImageViewInfoNhif'", ImageView.class);
        target.mCheckBoxNhif = Utils.castView(Utils.findRequiredView(source, R.id.checkBox_nhif, "field 'mCheckBoxNhif'"), R.id.checkBox_nhif, "field 'mCheckBoxNhif'", CheckBox.class);
        // The button is found without a cast or a fragment field, since only its click listener is
        // needed. The description text only serves the not-found error.
        View view = Utils.findRequiredView(source, R.id.button_calculate, "field 'mButtonCalculate' and method 'calculatePaye'");
        this.calculateButtonView = view;
        // Drops a click that arrives while a previous one is still being handled, so a fast double
        // tap runs calculatePaye once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // Passes the clicked view through to calculatePaye.
                target.calculatePaye(source);
            }
        });
        target.mCardViewResults = Utils.castView(Utils.findRequiredView(source, R.id.cardView_results, "field 'mCardViewResults'"), R.id.cardView_results, "field 'mCardViewResults'", CardView.class);
        target.mLinearLayoutResultsHeader = Utils.castView(Utils.findRequiredView(source, R.id.linearLayout_resultsDropdown, "field 'mLinearLayoutResultsHeader'"), R.id.linearLayout_resultsDropdown, "field 'mLinearLayoutResultsHeader'", LinearLayout.class);
        target.mImageViewResultsHeader = Utils.castView(Utils.findRequiredView(source, R.id.imageView_resultsDropdown, "field 'mImageViewResultsHeader'"), R.id.imageView_resultsDropdown, "field 'mImageViewResultsHeader'", ImageView.class);
        target.mImageViewShare = Utils.castView(Utils.findRequiredView(source, R.id.imageView_share, "field 'mImageViewShare'"), R.id.imageView_share, "field 'mImageViewShare'", ImageView.class);
        target.mLinearLayoutResultsHideable = Utils.castView(Utils.findRequiredView(source, R.id.linearLayout_resultsHideable, "field 'mLinearLayoutResultsHideable'"), R.id.linearLayout_resultsHideable, "field 'mLinearLayoutResultsHideable'", LinearLayout.class);
        target.mTextViewPayeLabel = Utils.castView(Utils.findRequiredView(source, R.id.textView_payeLabel, "field 'mTextViewPayeLabel'"), R.id.textView_payeLabel, "field 'mTextViewPayeLabel'", TextView.class);
        target.mTextViewPaye = Utils.castView(Utils.findRequiredView(source, R.id.textView_paye, "field 'mTextViewPaye'"), R.id.textView_paye, "field 'mTextViewPaye'", TextView.class);
        target.mTextViewNssfLabel = Utils.castView(Utils.findRequiredView(source, R.id.textView_nssfLabel, "field 'mTextViewNssfLabel'"), R.id.textView_nssfLabel, "field 'mTextViewNssfLabel'", TextView.class);
        target.mTextViewNssf = Utils.castView(Utils.findRequiredView(source, R.id.textView_nssf, "field 'mTextViewNssf'"), R.id.textView_nssf, "field 'mTextViewNssf'", TextView.class);
        target.mTextViewNhifLabel = Utils.castView(Utils.findRequiredView(source, R.id.textView_nhifLabel, "field 'mTextViewNhifLabel'"), R.id.textView_nhifLabel, "field 'mTextViewNhifLabel'", TextView.class);
        target.mTextViewNhif = Utils.castView(Utils.findRequiredView(source, R.id.textView_nhif, "field 'mTextViewNhif'"), R.id.textView_nhif, "field 'mTextViewNhif'", TextView.class);
        target.mTextViewTotalDeductionsLabel = Utils.castView(Utils.findRequiredView(source, R.id.textView_totalDeductionsLabel, "field 'mTextViewTotalDeductionsLabel'"), R.id.textView_totalDeductionsLabel, "field 'mTextViewTotalDeductionsLabel'", TextView.class);
        target.mTextViewTotalDeductions = Utils.castView(Utils.findRequiredView(source, R.id.textView_totalDeductions, "field 'mTextViewTotalDeductions'"), R.id.textView_totalDeductions, "field 'mTextViewTotalDeductions'", TextView.class);
        target.mTextViewGrossPayLabel = Utils.castView(Utils.findRequiredView(source, R.id.textView_grossPayLabel, "field 'mTextViewGrossPayLabel'"), R.id.textView_grossPayLabel, "field 'mTextViewGrossPayLabel'", TextView.class);
        target.mTextViewGrossPay = Utils.castView(Utils.findRequiredView(source, R.id.textView_grossPay, "field 'mTextViewGrossPay'"), R.id.textView_grossPay, "field 'mTextViewGrossPay'", TextView.class);
        // This is the last lookup; once it returns, all 27 @BindView fields of the fragment are
        // set.
        target.mBannerView = Utils.castView(Utils.findRequiredView(source, R.id.banner_view, "field 'mBannerView'"), R.id.banner_view, "field 'mBannerView'", BannerView.class);
    }

    @Override
    public void unbind() {
        GrossPayeFragment target = this.target;
        // A second call finds target null and throws, so the fragment must unbind exactly once per
        // bind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call fails even if a later step throws.
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view tree. Because
        // the fragment instance is retained, it would otherwise keep that tree after
        // onDestroyView.
        target.mBottomSheetLayout = null;
        target.mTextViewEarningPeriod = null;
        target.mSpinnerEarningPeriod = null;
        target.mTextViewPayeRate = null;
        target.mSpinnerPayeRate = null;
        target.mTextInputLayoutNetPay = null;
        target.mTextInputEditTextNetPay = null;
        target.mTextViewNssfRate = null;
        target.mSpinnerNssfRate = null;
        target.mImageViewInfoNhif = null;
        target.mCheckBoxNhif = null;
        target.mCardViewResults = null;
        target.mLinearLayoutResultsHeader = null;
        target.mImageViewResultsHeader = null;
        target.mImageViewShare = null;
        target.mLinearLayoutResultsHideable = null;
        target.mTextViewPayeLabel = null;
        target.mTextViewPaye = null;
        target.mTextViewNssfLabel = null;
        target.mTextViewNssf = null;
        target.mTextViewNhifLabel = null;
        target.mTextViewNhif = null;
        target.mTextViewTotalDeductionsLabel = null;
        target.mTextViewTotalDeductions = null;
        target.mTextViewGrossPayLabel = null;
        target.mTextViewGrossPay = null;
        target.mBannerView = null;

        // The anonymous listener holds the fragment, so it is removed from the button before the
        // reference is dropped.
        calculateButtonView.setOnClickListener(null);
        calculateButtonView = null;
    }
}
