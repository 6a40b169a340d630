/*
 * Shows the net pay input form: onCreateView inflates the layout, binds its views, and attaches
 * info sheets, option sheets and number input dialogs to the inputs. Each number dialog reports
 * back through setAmount with the index it was set up with, 0 to 5, and that index picks the edit
 * text to fill. The screen title and banner ads are refreshed from two places, onVisibilityChanged
 * and onResume, which share visibleToUser and firstResume. The view fields are valid only between
 * the bind in onCreateView and the unbind in onDestroyView, and the calculate button's click
 * handling is attached by NetPayeFragment_ViewBinding.
 */
package co.ke.tonyoa.android.kra_tax_calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;

import unnamed.AppUtils;
import unnamed.BannerAdCallbacks;
import unnamed.FragmentVisibilityListener;
import unnamed.InfoSheetClickListener;
import unnamed.NumberInputDialog;
import unnamed.OptionSheetTouchListener;

/**
 * Implements FragmentVisibilityListener so the host can report when this page is shown or hidden,
 * and NumberInputListener so number dialogs can hand amounts back.
 */
public class NetPayeFragment extends Fragment implements FragmentVisibilityListener, NumberInputDialog.NumberInputListener {
    /**
     * Assigned directly by NetPayeFragment_ViewBinding, which is why these view fields are public;
     * each is null before onCreateView binds it and again after onDestroyView unbinds it.
     */
    @BindView(R.id.banner_view) public BannerView mBannerView;

    @BindView(R.id.bottom_sheet_layout) public BottomSheetLayout mBottomSheetLayout;

    @BindView(R.id.text_view_earning_period) public TextView mTextViewEarningPeriod;
    /**
     * The text view opens the option sheet, while the spinner holds the selection read at
     * calculate time, where position 1 means annual and anything else means monthly.
     */
    @BindView(R.id.spinner_earning_period) public Spinner mSpinnerEarningPeriod;

    @BindView(R.id.text_view_paye_rate) public TextView mTextViewPayeRate;
    @BindView(R.id.spinner_paye_rate) public Spinner mSpinnerPayeRate;

    @BindView(R.id.text_input_layout_basic_pay) public TextInputLayout mTextInputLayoutBasicPay;
    @BindView(R.id.text_input_edit_text_basic_pay) public TextInputEditText mTextInputEditTextBasicPay;

    @BindView(R.id.text_input_layout_other_earnings) public TextInputLayout mTextInputLayoutOtherEarnings;
    @BindView(R.id.text_input_edit_text_other_earnings) public TextInputEditText mTextInputEditTextOtherEarnings;

    @BindView(R.id.text_input_layout_non_cash_benefits) public TextInputLayout mTextInputLayoutNonCashBenefits;
    @BindView(R.id.text_input_edit_text_non_cash_benefits) public TextInputEditText mTextInputEditTextNonCashBenefits;

    @BindView(R.id.text_input_layout_pension) public TextInputLayout mTextInputLayoutPension;
    @BindView(R.id.text_input_edit_text_pension) public TextInputEditText mTextInputEditTextPension;

    @BindView(R.id.text_input_layout_insurance) public TextInputLayout mTextInputLayoutInsurance;
    @BindView(R.id.text_input_edit_text_insurance) public TextInputEditText mTextInputEditTextInsurance;

    @BindView(R.id.text_input_layout_other_deductions) public TextInputLayout mTextInputLayoutOtherDeductions;
    @BindView(R.id.text_input_edit_text_other_deductions) public TextInputEditText mTextInputEditTextOtherDeductions;

    @BindView(R.id.text_view_nssf_rate) public TextView mTextViewNssfRate;
    @BindView(R.id.spinner_nssf_rate) public Spinner mSpinnerNssfRate;

    @BindView(R.id.image_view_info_nhif) public ImageView mImageViewInfoNhif;
    @BindView(R.id.check_box_nhif) public CheckBox mCheckBoxNhif;

    /**
     * Last value passed to onVisibilityChanged, read by onResume; it starts false, so before any
     * callback only firstResume lets onResume set the title.
     */
    public boolean visibleToUser;

    /**
     * Returned by ButterKnife.bind; unbind may run only once per binding, and a second call throws
     * IllegalStateException.
     */
    public Unbinder unbinder;


    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay.
     */
    public NetPayeFragment() {}

    /**
     * Receives a value from a number input dialog. The position is the index given to
     * AppUtils.setupNumberInputDialog in onCreateView, 0 for basic pay through 5 for other
     * deductions. A null amount or an unknown position leaves every field unchanged. The amount is
     * written as the exact BigDecimal, in plain notation.
     */
    @Override
    public void setAmount(int index, @Nullable BigDecimal amount) {
        if (amount != null)
            switch (index) {
                case 0:
                    // toPlainString avoids exponent form, so an amount of 1E+3 shows as "1000";
                    // the pension dialog was given index 3, so 1500.50 from it lands here in case
                    // 3 as "1500.50".
                    mTextInputEditTextBasicPay.setText(amount.toPlainString());
                    break;

                case 1:
                    mTextInputEditTextOtherEarnings.setText(amount.toPlainString());
                    break;

                case 2:
                    mTextInputEditTextNonCashBenefits.setText(amount.toPlainString());
                    break;

                case 3:
                    mTextInputEditTextPension.setText(amount.toPlainString());
                    break;

                case 4:
                    mTextInputEditTextInsurance.setText(amount.toPlainString());
                    break;

                case 5:
                    mTextInputEditTextOtherDeductions.setText(amount.toPlainString());
                    break;
            }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Both the framework's isVisible() and the callback's flag must be true, so a page that is
        // not shown does not set the title or banner.
        if (isVisible() && visible) {
            AppUtils.setFragmentTitle(this, getString(R.string.title_net_paye));

            AppUtils.setupBannerView(getActivity(), R.id.banner_view);
        }

        // Stored whether or not the title was set, so a later onResume knows if this is the page
        // being shown.
        visibleToUser = visible;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance, with visibleToUser and firstResume, across activity re-creation;
        // the views are still rebuilt, so onCreateView binds again each time.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tax_calculator_net_paye, container, false);

        // Must run before any view field is used below, since until then they are all null.
        unbinder = ButterKnife.bind(this, view);

        AppUtils.setupBannerView(getActivity(), R.id.banner_view);
        
        // Appodeal ad callbacks
        Appodeal.setInterstitialCallbacks(new BannerAdCallbacks(getActivity(), mBannerView));

        // Initialise earning period spinner
        mTextViewEarningPeriod.setOnTouchListener(new OptionSheetTouchListener(getActivity(), mTextViewEarningPeriod, 0, getString(R.string.earning_period), getString(R.string.earning_period_info), mBottomSheetLayout));

        // Initialise PAYE rate spinner
        String payeRateInfo = getString(R.string.paye_rate_info,
                AppUtils.getPayeRateInfoFirstValue(),
                AppUtils.getPayeRateInfoSecondValue(),
                AppUtils.getPayeRateInfoThirdValue(),
                AppUtils.getPayeRateInfoFourthValue(),
                AppUtils.getPayeRateInfoFifthValue(),
                AppUtils.getPayeRateInfoSixthValue());
        mTextViewPayeRate.setOnTouchListener(new OptionSheetTouchListener(getActivity(), mTextViewPayeRate, 0, getString(R.string.paye_rate), payeRateInfo, mBottomSheetLayout));

        // Initialise earns input info
        mTextInputLayoutBasicPay.setEndIconOnClickListener(new InfoSheetClickListener(getActivity(), getString(R.string.basic_pay), getString(R.string.basic_pay_help_info), mBottomSheetLayout));
        mTextInputLayoutOtherEarnings.setEndIconOnClickListener(new InfoSheetClickListener(getActivity(), getString(R.string.other_earnings), getString(R.string.other_earnings_info), mBottomSheetLayout));
        mTextInputLayoutNonCashBenefits.setEndIconOnClickListener(new InfoSheetClickListener(getActivity(), getString(R.string.non_cash_benefits), getString(R.string.non_cash_benefits_info), mBottomSheetLayout));
        mTextInputLayoutPension.setEndIconOnClickListener(new InfoSheetClickListener(getActivity(), getString(R.string.pension_contribution), getString(R.string.pension_contribution_info), mBottomSheetLayout));
        mTextInputLayoutInsurance.setEndIconOnClickListener(new InfoSheetClickListener(getActivity(), getString(R.string.insurance), getString(R.string.insurance_info), mBottomSheetLayout));
        mTextInputLayoutOtherDeductions.setEndIconOnClickListener(new InfoSheetClickListener(getActivity(), getString(R.string.other_deductions), getString(R.string.other_deductions_info), mBottomSheetLayout));

        // Initialise NSSF rate spinner
        String nssfRateInfo = getString(R.string.nssf_rate_info, AppUtils.getNssfRateInfoValue());
        mTextViewNssfRate.setOnTouchListener(new OptionSheetTouchListener(getActivity(), mTextViewNssfRate, 0,  getString(R.string.nssf_rate), nssfRateInfo, mBottomSheetLayout));

        String helpInfo = getString(R.string.nhif_subscription_info, AppUtils.getNhifInfoValue());
        mImageViewInfoNhif.setOnClickListener(new InfoSheetClickListener(getActivity(), getString(R.string.nhif_subscription), helpInfo, mBottomSheetLayout));

        // Initialise calculator input field number dialogs
        AppUtils.setupNumberInputDialog(this, 0, mTextInputEditTextBasicPay);
        AppUtils.setupNumberInputDialog(this, 1, mTextInputEditTextOtherEarnings);
        AppUtils.setupNumberInputDialog(this, 2, mTextInputEditTextNonCashBenefits);
        AppUtils.setupNumberInputDialog(this, 3, mTextInputEditTextPension);
        AppUtils.setupNumberInputDialog(this, 4, mTextInputEditTextInsurance);
        AppUtils.setupNumberInputDialog(this, 5, mTextInputEditTextOtherDeductions);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Appodeal destroy
        Appodeal.destroy(Appodeal.BANNER);

        // After this the view fields are null until the next onCreateView binds them again, and
        // this binding must not be unbound a second time.
        unbinder.unbind();
    }

    /**
     * True until the first onResume, so the title is set the first time the page shows even if
     * onVisibilityChanged has not run; because the instance is retained, it is not reset after
     * re-creation.
     */
    public boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();

        // Example: the first resume with visibleToUser false still sets the title, while a later
        // resume with both false leaves the title to whichever page is shown.
        if (visibleToUser || firstResume) {
            AppUtils.setFragmentTitle(this, getString(R.string.title_net_paye));

            firstResume = false;
        }

        // The banner is shown on every resume, whether or not this page is the visible one.
        Appodeal.show(getActivity(), Appodeal.BANNER);
    }
}
