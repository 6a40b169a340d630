/*
 * Calculates and shows pay deductions from an amount entered in the net-pay field. calculatePaye
 * reads the earning period, PAYE rate and NSSF rate spinners and the NHIF checkbox, builds a
 * TaxResult from them and fills the results card with PAYE, NSSF, NHIF, total deductions and gross
 * pay. ButterKnife sets the view fields in onCreateView and clears them in onDestroyView, so they
 * may only be touched between those calls. onVisibilityChanged and onResume share the
 * visibleToUser flag to decide when to set the screen title, and the share button turns the
 * current result rows into text.
 */
package co.ke.tonyoa.android.kra_tax_calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BannerAdCallbacks;
import unnamed.CalculationType;
import unnamed.EarningPeriod;
import unnamed.ExpandCollapseClickListener;
import unnamed.FragmentVisibilityListener;
import unnamed.InfoSheetClickListener;
import unnamed.NumberInputDialog;
import unnamed.OptionSheetTouchListener;
import unnamed.PayeRate;
import unnamed.TaxCalculator;
import unnamed.TaxResult;

public class GrossPayeFragment extends Fragment implements FragmentVisibilityListener, NumberInputDialog.NumberInputListener {
    /**
     * Returned by ButterKnife.bind in onCreateView. Unbinding it in onDestroyView nulls every
     * bound view field, and it may be done only once per bind.
     */
    public Unbinder unbinder;
    /**
     * Holds the last value passed to onVisibilityChanged and is false until the first call.
     */
    public boolean visibleToUser;
    @BindView(R.id.cardView_results) public CardView mCardViewResults;
    @BindView(R.id.checkBox_nhif) public CheckBox mCheckBoxNhif;
    @BindView(R.id.imageView_infoNhif) public ImageView mImageViewInfoNhif;
    @BindView(R.id.imageView_resultsDropdown) public ImageView mImageViewResultsHeader;
    @BindView(R.id.imageView_share) public ImageView mImageViewShare;
    @BindView(R.id.linearLayout_resultsDropdown) public LinearLayout mLinearLayoutResultsHeader;
    @BindView(R.id.linearLayout_resultsHideable) public LinearLayout mLinearLayoutResultsHideable;
    @BindView(R.id.spinner_earningPeriod) public Spinner mSpinnerEarningPeriod;
    @BindView(R.id.spinner_nssfRate) public Spinner mSpinnerNssfRate;
    @BindView(R.id.spinner_payeRate) public Spinner mSpinnerPayeRate;
    /**
     * Read by calculatePaye and written by setAmount.
     */
    @BindView(R.id.textInput_netPay) public TextInputEditText mTextInputEditTextNetPay;
    @BindView(R.id.textInputLayout_netPay) public TextInputLayout mTextInputLayoutNetPay;
    /**
     * Hosts the option and info sheets opened by the help listeners set up in onCreateView.
     */
    @BindView(R.id.bottomSheetLayout) public BottomSheetLayout mBottomSheetLayout;
    @BindView(R.id.textView_earningPeriod) public TextView mTextViewEarningPeriod;
    @BindView(R.id.textView_grossPay) public TextView mTextViewGrossPay;
    @BindView(R.id.textView_grossPayLabel) public TextView mTextViewGrossPayLabel;
    @BindView(R.id.textView_nhif) public TextView mTextViewNhif;
    @BindView(R.id.textView_nhifLabel) public TextView mTextViewNhifLabel;
    @BindView(R.id.textView_nssf) public TextView mTextViewNssf;
    @BindView(R.id.textView_nssfLabel) public TextView mTextViewNssfLabel;
    @BindView(R.id.textView_nssfRate) public TextView mTextViewNssfRate;
    @BindView(R.id.textView_paye) public TextView mTextViewPaye;
    @BindView(R.id.textView_payeLabel) public TextView mTextViewPayeLabel;
    @BindView(R.id.textView_payeRate) public TextView mTextViewPayeRate;
    @BindView(R.id.textView_totalDeductions) public TextView mTextViewTotalDeductions;
    @BindView(R.id.textView_totalDeductionsLabel) public TextView mTextViewTotalDeductionsLabel;
    @BindView(R.id.banner_view) public BannerView mBannerView;

    @Override
    public void setAmount(int id, BigDecimal value) {
        if (value != null) {
            mTextInputEditTextNetPay.setText(value.toPlainString());
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The title is set only while this fragment is itself visible; otherwise only the flag is
        // recorded.
        if (isVisible() && visible) {
            AppUtils.setFragmentTitle(
                    GrossPayeFragment.this,
                    getString(2131755124)
            );
            // The banner is set up each time the fragment becomes visible, not only once.
            AppUtils.setupBannerView(getActivity(), R.id.banner_view);
        }
        // Remembered so that onResume sets the same title again when the fragment comes back
        // while the flag is still set.
        visibleToUser = visible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so fields such as visibleToUser outlive a
        // recreated view, while the bound views do not.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131492924, container, false);
        // Must run before the listener setup below, which reads the bound fields.
        unbinder = ButterKnife.bind(this, view);

        // Ads
        Appodeal.setInterstitialCallbacks(new BannerAdCallbacks(getActivity(), mBannerView));

        // Earning period info
        mTextViewEarningPeriod.setOnTouchListener(new OptionSheetTouchListener(
                getActivity(), mTextViewEarningPeriod, 0,
                getString(2131755106),
                getString(2131755130), mBottomSheetLayout));

        // PAYE rate info
        String payeHelp = getString(2131755139,
                AppUtils.getPayeRateInfoFirstValue(), AppUtils.getPayeRateInfoSecondValue(),
                AppUtils.getPayeRateInfoThirdValue(), AppUtils.getPayeRateInfoFourthValue(),
                AppUtils.getPayeRateInfoFifthValue(), AppUtils.getPayeRateInfoSixthValue());
        // The PAYE help text is formatted once, from six AppUtils values, so it reflects them as
        // they were when the view was created.
        mTextViewPayeRate.setOnTouchListener(new OptionSheetTouchListener(
                getActivity(), mTextViewPayeRate, 0,
                getString(2131755238),
                payeHelp, mBottomSheetLayout));

        // Net pay
        mTextInputLayoutNetPay.setEndIconOnClickListener(new InfoSheetClickListener(
                getActivity(), getString(2131755207),
                getString(2131755133), mBottomSheetLayout));

        // NSSF info
        String nssfHelp = getString(2131755136, AppUtils.getNssfRateInfoValue());
        // Follows the same option-sheet pattern as the PAYE rate label, with help text formatted
        // from one AppUtils value.
        mTextViewNssfRate.setOnTouchListener(new OptionSheetTouchListener(
                getActivity(), mTextViewNssfRate, 0,
                getString(2131755212),
                nssfHelp, mBottomSheetLayout));

        // NHIF info
        String nhifHelp = getString(2131755134, AppUtils.getNhifInfoValue());
        // The NHIF icon opens an info sheet on click, while the rate labels open option sheets on
        // touch.
        mImageViewInfoNhif.setOnClickListener(new InfoSheetClickListener(
                getActivity(), getString(2131755209),
                nhifHelp, mBottomSheetLayout));

        // Toggle visibility of the results
        mLinearLayoutResultsHeader.setOnClickListener(new ExpandCollapseClickListener(
                getActivity(), true,
                mLinearLayoutResultsHideable, mImageViewResultsHeader));

        // Share
        mImageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row is a label and value pair, and the order here is the order of lines in
                // the shared text.
                ArrayList<List<TextView>> rows = new ArrayList<>();
                rows.add(Arrays.asList(mTextViewPayeLabel, mTextViewPaye));
                rows.add(Arrays.asList(mTextViewNssfLabel, mTextViewNssf));
                rows.add(Arrays.asList(mTextViewNhifLabel, mTextViewNhif));
                rows.add(Arrays.asList(mTextViewTotalDeductionsLabel, mTextViewTotalDeductions));
                rows.add(Arrays.asList(mTextViewGrossPayLabel, mTextViewGrossPay));
                StringBuilder builder = new StringBuilder();
                for (List<TextView> row : rows) {
                    // Text is read from the views at click time, so it is whatever the result
                    // views hold then. AppUtils.formatRow decides how each row is laid out.
                    builder.append(AppUtils.formatRow(row.get(0), row.get(1)));
                }
                AppUtils.shareText(getContext(), builder.toString());
            }
        });

        // Passes this fragment, which implements NumberInputListener, together with id 0 and the
        // amount field. setAmount is the method of that interface.
        AppUtils.setupNumberInputDialog(GrossPayeFragment.this, 0, mTextInputEditTextNetPay);

        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroy banner
        Appodeal.destroy(Appodeal.BANNER);
        // Bindings are cleared after the banner is destroyed, and a second unbind on the same
        // binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // visibleToUser survives view recreation because the instance is retained, so the title is
        // set again on returning to the screen.
        if (visibleToUser) {
            AppUtils.setFragmentTitle(GrossPayeFragment.this, getString(2131755124));
        }
        // Banner
        Appodeal.show(getActivity(), Appodeal.BANNER);
    }
    /**
     * Wired to the calculate button by the view binding, which drops rapid repeated clicks.
     */
    @OnClick(R.id.button_calculate)
    public void calculatePaye(View calculateButton) {
        // An empty field sets an error, focuses the field and returns before the results card is
        // shown or anything is recorded.
        if (!AppUtils.hasText(mTextInputEditTextNetPay)) {
            mTextInputEditTextNetPay.setError(
                    getString(2131755122));
            mTextInputEditTextNetPay.requestFocus();
            return;
        }

        AppUtils.hideKeyboard(getActivity());
        // Clear error if any - in case one was set earlier
        mTextInputEditTextNetPay.setError(null);

        // Show container
        mCardViewResults.setVisibility(View.VISIBLE);

        // Get values
        EarningPeriod earningPeriod;
        // Position 1 selects annual. Position 0 and any other position, including -1 when nothing
        // is selected, fall through to monthly.
        switch (mSpinnerEarningPeriod.getSelectedItemPosition()) {
            case 0:
            default:
                earningPeriod = EarningPeriod.MONTHLY;
                break;
            case 1:
                earningPeriod = EarningPeriod.ANNUAL;
                break;
        }
        // TaxCalculator maps the spinner position to a PayeRate.
        PayeRate payeRate = TaxCalculator.getPayeRate(
                mSpinnerPayeRate.getSelectedItemPosition());
        float netPay = AppUtils.getFloatValue(mTextInputEditTextNetPay);
        TaxCalculator.NssfRate nssfRate;
        // Position 1 selects the old rate, and position 0 or any other position selects the new
        // one.
        switch (mSpinnerNssfRate.getSelectedItemPosition()) {
            case 0:
            default:
                nssfRate = TaxCalculator.NssfRate.NEW_NSSF_RATE;
                break;
            case 1:
                nssfRate = TaxCalculator.NssfRate.OLD_NSSF_RATE;
                break;
        }
        // Whether NHIF is deducted
        boolean fetchNhif = mCheckBoxNhif.isChecked();

        TaxResult result = new TaxResult(
                netPay, payeRate, fetchNhif, nssfRate, earningPeriod);

        // PAYE
        float paye = result.calculateAmounts()[1];
        mTextViewPaye.setText(getString(2131755038, paye));

        // NSSF
        float payAfterNssf = result.calculateAmounts()[0];
        // NSSF is derived from that pay using the earning period and rate read back from the
        // result, not the local variables.
        float nssf = TaxCalculator.calculateNssf(
                result.earningPeriod, result.nssfRate, payAfterNssf);
        mTextViewNssf.setText(getString(2131755038, nssf));

        // NHIF
        float nhif = result.calculateNhif();
        mTextViewNhif.setText(getString(2131755038, nhif));

        // Total deductions
        float totalDeductions = paye + nssf + nhif;
        // A plain float sum of the three shown amounts; for example, PAYE 1000, NSSF 200 and NHIF
        // 150 give 1350.
        mTextViewTotalDeductions.setText(
                getString(2131755038, totalDeductions));

        // SHOW FINAL RESULT
        float grossPay = result.calculateAmounts()[0] + TaxCalculator.calculateNssf(
                result.earningPeriod, result.nssfRate, result.calculateAmounts()[0]);

        // Gross pay is calculateAmounts()[0] plus the NSSF on that amount, so 50000 plus 200 shows
        // 50200. Both parts are recomputed rather than taken from payAfterNssf and nssf.
        mTextViewGrossPay.setText(getString(2131755038, grossPay));

        // Recorded only after all results are shown, so an empty input is never counted.
        AppUtils.recordCalculation(getContext(), CalculationType.GROSS_PAY);
    }
}
