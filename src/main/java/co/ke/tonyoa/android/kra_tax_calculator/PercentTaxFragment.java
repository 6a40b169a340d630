/*
 * Sets up a percentage-tax calculator screen whose layout, banner view, labels, rate choices and
 * input modes all depend on the calculation type passed in the fragment arguments. onCreateView
 * inflates the chosen layout, binds the views, builds a CalculationResult from the rate options
 * and mode labels, and then wires the spinners, info sheets, expandable results card and share
 * button to that result. The two spinners write the user's choices back into
 * calculation.selectedTaxRate and calculation.selectedInputMode, which is the state this fragment
 * shares with the rest of the app. Becoming visible and resuming set the screen title and show the
 * banner, and onDestroyView removes the banner and releases the bound views.
 */
package co.ke.tonyoa.android.kra_tax_calculator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.BannerAdCallbacks;
import unnamed.CalculationResult;
import unnamed.CalculationType;
import unnamed.ExpandCollapseClickListener;
import unnamed.FragmentVisibilityListener;
import unnamed.ModeLabel;
import unnamed.NumberInputDialog;
import unnamed.OptionSheetTouchListener;
import unnamed.TaxMode;
import unnamed.TaxRateOption;
import unnamed.AppUtils;

/**
 * A single fragment class serves every percentage-based calculator; the number input dialog sends
 * entered values back through NumberInputListener, and the host sends visibility changes through
 * FragmentVisibilityListener.
 */
public class PercentTaxFragment
        extends Fragment
        implements FragmentVisibilityListener, NumberInputDialog.NumberInputListener {
    /**
     * Filled by ButterKnife.bind in onCreateView and released in onDestroyView, so it belongs to
     * the current view only.
     */
    public Unbinder unbinder;
    /**
     * Assigned only when the calculation type's ordinal is between 2 and 7; other ordinals leave
     * the field unchanged.
     */
    public BannerView bannerView;
    /**
     * Stays VAT unless the arguments hold a "CALCULATION_TYPE" value, and its ordinal selects the
     * branch in every switch in onCreateView.
     */
    public CalculationType calculationType = CalculationType.VAT;
    /**
     * Host for the option sheets opened by both OptionSheetTouchListeners.
     */
    @BindView(R.id.bottom_sheet)
    public BottomSheetLayout mBottomSheetLayout;
    @BindView(R.id.card_view_results)
    public CardView mCardViewResults;
    @BindView(R.id.image_view_results_header)
    public ImageView mImageViewResultsHeader;
    @BindView(R.id.image_view_share)
    public ImageView mImageViewShare;
    @BindView(R.id.linear_layout_results_header)
    public LinearLayout mLinearLayoutResultsHeader;
    @BindView(R.id.linear_layout_results_hideable)
    public LinearLayout mLinearLayoutResultsHideable;
    @BindView(R.id.spinner_input_value)
    public Spinner mSpinnerInputValue;
    @BindView(R.id.spinner_tax_rate)
    public Spinner mSpinnerTaxRate;
    @BindView(R.id.text_input_layout_custom_rate)
    public TextInputLayout mTextInputLayoutCustomRate;
    @BindView(R.id.text_input_layout_input_value)
    public TextInputLayout mTextInputLayoutInputValue;
    @BindView(R.id.text_input_edit_text_custom_rate)
    public TextInputEditText mTextInputEditTextCustomRate;
    @BindView(R.id.text_input_edit_text_input_value)
    public TextInputEditText mTextInputEditTextInputValue;
    @BindView(R.id.text_view_exclusive)
    public TextView mTextViewExclusive;
    @BindView(R.id.text_view_exclusive_label)
    public TextView mTextViewExclusiveLabel;
    @BindView(R.id.text_view_inclusive)
    public TextView mTextViewInclusive;
    @BindView(R.id.text_view_inclusive_label)
    public TextView mTextViewInclusiveLabel;
    @BindView(R.id.text_view_input_value)
    public TextView mTextViewInputValue;
    @BindView(R.id.text_view_results_header)
    public TextView mTextViewResultsHeader;
    @BindView(R.id.text_view_tax)
    public TextView mTextViewTax;
    @BindView(R.id.text_view_tax_label)
    public TextView mTextViewTaxLabel;
    @BindView(R.id.text_view_tax_rate)
    public TextView mTextViewTaxRate;
    /**
     * Rebuilt on every onCreateView and read by the title setters and both spinner listeners, so
     * those must not run before the view has been created.
     */
    public CalculationResult calculation;


    /**
     * Called by the number input dialog. A null value leaves the field as it is. A non-null value
     * is written as the exact BigDecimal, in plain notation.
     */
    @Override
    public void setAmount(int index, BigDecimal amount) {
        // The index is ignored because only one field is registered with the dialog, using index
        // 0; toPlainString keeps a value such as 1E+3 as "1000" in the field.
        if (amount != null)
            mTextInputEditTextInputValue.setText(amount.toPlainString());
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Acts only on becoming visible, reading calculation.title, so a title "X" shows as "X
        // Calculator".
        if (visible) {
            AppUtils.setFragmentTitle(this, calculation.title + " Calculator");
            AppUtils.setupBannerView(getActivity(), bannerView.getId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across configuration changes, but the view is still
        // destroyed and recreated, so onCreateView rebuilds calculation and rebinds the views each
        // time.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments or a missing key keep the VAT default instead of failing.
        if (getArguments() != null && getArguments().getSerializable("CALCULATION_TYPE") != null)
            calculationType = (CalculationType) getArguments().getSerializable("CALCULATION_TYPE");
        // Layout, banner and rates are chosen by the calculation type's position
        int resource;
        // Only ordinals 3 to 7 get their own layout; ordinals 0, 1, 2 and any above 7 share the
        // default layout, while ordinal 2 still gets its own banner and rates below.
        switch (calculationType.ordinal()) {
            case 3:
                resource = 2131492923;
                break;
            case 4:
                resource = 2131492922;
                break;
            case 5:
                resource = 2131492921;
                break;
            case 6:
                resource = 2131492930;
                break;
            case 7:
                resource = 2131492929;
                break;
            default:
                resource = 2131492931;
                break;
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(resource, container, false);
        // Must run right after inflation and before any @BindView field is touched below; the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // The banner is looked up inside the new root view, so each layout supplies its own banner
        // id.
        switch (calculationType.ordinal()) {
            case 2:
                bannerView = rootView.findViewById(2131296340);
                break;
            case 3:
                bannerView = rootView.findViewById(2131296335);
                break;
            case 4:
                bannerView = rootView.findViewById(2131296334);
                break;
            case 5:
                bannerView = rootView.findViewById(2131296333);
                break;
            case 6:
                bannerView = rootView.findViewById(2131296339);
                break;
            case 7:
                bannerView = rootView.findViewById(2131296338);
                break;
            default:
                break;
        }

        // Registered on the ad SDK every time the view is created, handing it this fragment's
        // activity and banner view.
        Appodeal.setInterstitialCallbacks(new BannerAdCallbacks(getActivity(), bannerView));

        Context context = getContext();
        TaxMode exclusive, inclusive, tax;
        tax = TaxMode.TAX;
        inclusive = TaxMode.INCLUSIVE;
        exclusive = TaxMode.EXCLUSIVE;
        ArrayList<TaxRateOption> rateList = new ArrayList<>();
        ArrayList<ModeLabel> modes = new ArrayList<>();
        String taxTitle, taxInputLabel, calcTitle;
        // Each branch yields a title, an input label, calcTitle formatted with the title, the rate
        // options in display order, and three mode labels added as exclusive, inclusive, tax,
        // which becomes the input spinner's order and puts exclusive first.
        switch (calculationType.ordinal()) {
            case 2: {
                taxTitle = context.getString(2131755329);
                taxInputLabel = context.getString(2131755145);
                calcTitle = context.getString(R.string.text_view_input_value, context.getString(2131755329));
                // Four fixed rates; for example 0.16 is later shown through
                // rate_meant_for_percentage as about 16.
                rateList.add(new TaxRateOption(context.getString(2131755332), 0.16f));
                rateList.add(new TaxRateOption(context.getString(2131755331), 0.14f));
                rateList.add(new TaxRateOption(context.getString(2131755333), 0.08f));
                rateList.add(new TaxRateOption(context.getString(2131755330), 0.0f));
                ModeLabel exclusiveMode = new ModeLabel(exclusive, context.getString(2131755335));
                ModeLabel inclusiveMode = new ModeLabel(inclusive, context.getString(2131755336));
                ModeLabel taxMode = new ModeLabel(tax, context.getString(2131755329));
                modes.add(exclusiveMode);
                modes.add(inclusiveMode);
                modes.add(taxMode);
                break;
            }
            case 3: {
                taxTitle = context.getString(2131755298);
                taxInputLabel = context.getString(2131755143);
                calcTitle = context.getString(R.string.text_view_input_value, context.getString(2131755298));
                rateList.add(new TaxRateOption(context.getString(2131755303), 0.04f));
                rateList.add(new TaxRateOption(context.getString(2131755302), 0.02f));
                rateList.add(new TaxRateOption(context.getString(2131755301), 0.01f));
                // Rates are floats, so 0.0005 shows as about 0.05 percent after multiplying by
                // 100.
                rateList.add(new TaxRateOption(context.getString(2131755300), 0.0005f));
                rateList.add(new TaxRateOption(context.getString(2131755299), 0.0f));
                ModeLabel exclusiveMode = new ModeLabel(exclusive, context.getString(2131755305));
                ModeLabel inclusiveMode = new ModeLabel(inclusive, context.getString(2131755306));
                ModeLabel taxMode = new ModeLabel(tax, context.getString(2131755298));
                modes.add(exclusiveMode);
                modes.add(inclusiveMode);
                modes.add(taxMode);
                break;
            }
            case 4: {
                taxTitle = context.getString(2131755100);
                taxInputLabel = context.getString(2131755129);
                calcTitle = context.getString(R.string.text_view_input_value, context.getString(2131755100));
                // Kept in insertion order, not sorted: the spinner lists 30% first and 37.5%
                // second.
                rateList.add(new TaxRateOption(context.getString(2131755095), 0.3f));
                rateList.add(new TaxRateOption(context.getString(2131755096), 0.375f));
                rateList.add(new TaxRateOption(context.getString(2131755094), 0.27f));
                rateList.add(new TaxRateOption(context.getString(2131755093), 0.25f));
                rateList.add(new TaxRateOption(context.getString(2131755092), 0.2f));
                ModeLabel exclusiveMode = new ModeLabel(exclusive, context.getString(2131755097));
                ModeLabel inclusiveMode = new ModeLabel(inclusive, context.getString(2131755098));
                ModeLabel taxMode = new ModeLabel(tax, context.getString(2131755100));
                modes.add(exclusiveMode);
                modes.add(inclusiveMode);
                modes.add(taxMode);
                break;
            }
            case 5: {
                taxTitle = context.getString(2131755059);
                taxInputLabel = context.getString(2131755128);
                calcTitle = context.getString(R.string.text_view_input_value, context.getString(2131755059));
                rateList.add(new TaxRateOption(context.getString(2131755062), 0.05f));
                rateList.add(new TaxRateOption(context.getString(2131755061), 0.0f));
                ModeLabel exclusiveMode = new ModeLabel(exclusive, context.getString(2131755064));
                ModeLabel inclusiveMode = new ModeLabel(inclusive, context.getString(2131755065));
                // The TAX mode label here uses a different string resource from the one used for
                // the title.
                ModeLabel taxMode = new ModeLabel(tax, context.getString(2131755060));
                modes.add(exclusiveMode);
                modes.add(inclusiveMode);
                modes.add(taxMode);
                break;
            }
            case 6: {
                taxTitle = context.getString(2131755326);
                taxInputLabel = context.getString(2131755144);
                calcTitle = context.getString(R.string.text_view_input_value, context.getString(2131755326));
                rateList.add(new TaxRateOption(context.getString(2131755319), 0.03f));
                rateList.add(new TaxRateOption(context.getString(2131755318), 0.01f));
                ModeLabel exclusiveMode = new ModeLabel(exclusive, context.getString(2131755320));
                ModeLabel inclusiveMode = new ModeLabel(inclusive, context.getString(2131755321));
                ModeLabel taxMode = new ModeLabel(tax, context.getString(2131755317));
                modes.add(exclusiveMode);
                modes.add(inclusiveMode);
                modes.add(taxMode);
                break;
            }
            case 7: {
                taxTitle = context.getString(2131755263);
                taxInputLabel = context.getString(2131755142);
                calcTitle = context.getString(R.string.text_view_input_value, context.getString(2131755263));
                // A single fixed rate, so the spinner offers only this rate and the custom entry.
                rateList.add(new TaxRateOption(context.getString(2131755259), 0.15f));
                ModeLabel exclusiveMode = new ModeLabel(exclusive, context.getString(2131755260));
                ModeLabel inclusiveMode = new ModeLabel(inclusive, context.getString(2131755261));
                ModeLabel taxMode = new ModeLabel(tax, context.getString(2131755263));
                modes.add(exclusiveMode);
                modes.add(inclusiveMode);
                modes.add(taxMode);
                break;
            }
            default: {
                taxTitle = context.getString(2131755309);
                taxInputLabel = context.getString(2131755141);
                calcTitle = context.getString(R.string.text_view_input_value, context.getString(2131755309));
                // The only branch whose rate description is a literal rather than a string
                // resource.
                rateList.add(new TaxRateOption("0%, Zero Rate", 0.0f));
                ModeLabel exclusiveMode = new ModeLabel(exclusive, context.getString(2131755311));
                ModeLabel inclusiveMode = new ModeLabel(inclusive, context.getString(2131755312));
                ModeLabel taxMode = new ModeLabel(tax, context.getString(2131755314));
                modes.add(exclusiveMode);
                modes.add(inclusiveMode);
                modes.add(taxMode);
                break;
            }
        }

        // A negative rate marks the custom rate entry
        rateList.add(new TaxRateOption(context.getString(R.string.enter_custom_rate), -1f));
        // Later code reads title, taxRates, inputModes and the rate and input description fields
        // from this object.
        calculation = new CalculationResult(taxTitle, taxInputLabel, calcTitle, rateList, modes);

        mTextViewResultsHeader.setText(taxTitle);

        // Labels are matched by mode and not by list position, so a mode missing from the list
        // would keep the layout's default label text.
        for (ModeLabel modeLabel : calculation.inputModes) {
            switch (modeLabel.mode) {
                case EXCLUSIVE:
                    mTextViewExclusiveLabel.setText(modeLabel.label);
                    break;
                case INCLUSIVE:
                    mTextViewInclusiveLabel.setText(modeLabel.label);
                    break;
                case TAX:
                    mTextViewTaxLabel.setText(modeLabel.label);
                    break;
            }
        }

        // The tax_rate string is formatted with the calculation title and used both as the label
        // and as the sheet heading.
        String taxRateLabel = getString(R.string.tax_rate, calculation.title);
        mTextViewTaxRate.setText(taxRateLabel);
        // Touching the label opens an option sheet in mBottomSheetLayout that shows
        // calculation.rateDescription under the same heading.
        mTextViewTaxRate.setOnTouchListener(new OptionSheetTouchListener(getActivity(), mTextViewTaxRate, 0, taxRateLabel, calculation.rateDescription, mBottomSheetLayout));
        // The input info sheet always uses the dialog_title_vat_amount heading, whatever the
        // calculation type.
        mTextViewInputValue.setOnTouchListener(new OptionSheetTouchListener(getActivity(), mTextViewInputValue, 0, getString(R.string.dialog_title_vat_amount), calculation.inputDescription, mBottomSheetLayout));

        // Clicking the results header expands or collapses the hideable results section and its
        // header image.
        mLinearLayoutResultsHeader.setOnClickListener(new ExpandCollapseClickListener(getContext(), true, mLinearLayoutResultsHideable, mImageViewResultsHeader));

        mImageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows are shared in the order exclusive, tax, inclusive, which differs from the
                // spinner's mode order; each row pairs a label view with its value view.
                List<List<TextView>> allOutputs = new ArrayList<>();
                allOutputs.add(Arrays.asList(mTextViewExclusiveLabel, mTextViewExclusive));
                allOutputs.add(Arrays.asList(mTextViewTaxLabel, mTextViewTax));
                allOutputs.add(Arrays.asList(mTextViewInclusiveLabel, mTextViewInclusive));
                StringBuilder builder = new StringBuilder();
                for (List<TextView> labelValue : allOutputs)
                    builder.append(AppUtils.formatRow(labelValue.get(0), labelValue.get(1)));

                AppUtils.shareText(getContext(), builder.toString());
            }
        });


        // Converts each rate into a map whose keys "percent" and "description" feed the two text
        // views of the spinner row.
        List<HashMap<String, String>> taxRateList = new ArrayList<>();
        for (TaxRateOption r : calculation.taxRates) {
            HashMap<String, String> item = new HashMap<>();
            // The fraction is scaled to a percentage before formatting, so 0.25 becomes about 25.
            String rate = getString(R.string.rate_meant_for_percentage, r.rate * 100f);
            // Only the negative custom entry gets the literal "Custom Rate" in place of a
            // percentage.
            if (r.rate < 0)
                rate = "Custom Rate";
            item.put("percent", rate);
            item.put("description", r.description);
            taxRateList.add(item);
        }
        SimpleAdapter taxRateAdapter = new SimpleAdapter(getContext(), taxRateList, R.layout.layout_tax_rate_spinner, new String[]{"percent", "description"}, new int[]{R.id.text_view_percent, R.id.text_view_description});
        // The open drop-down uses a separate row layout from the closed spinner.
        taxRateAdapter.setDropDownViewResource(R.layout.layout_tax_rate_spinner_dropdown);
        mSpinnerTaxRate.setAdapter(taxRateAdapter);
        mSpinnerTaxRate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes calculation.taxRates directly, because the adapter rows were
                // built from that list in the same order.
                calculation.selectedTaxRate = calculation.taxRates.get(i);

                // The custom rate field appears only for the negative entry; GONE also frees its
                // space, but any text already typed stays in the field.
                if (calculation.taxRates.get(i).rate < 0)
                    mTextInputLayoutCustomRate.setVisibility(View.VISIBLE);
                else
                    mTextInputLayoutCustomRate.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // One map per mode, keyed "input", shown with the platform's simple drop-down row.
        List<HashMap<String, String>> modeList = new ArrayList<>();
        for (ModeLabel modeLabel : calculation.inputModes) {
            HashMap<String, String> item = new HashMap<>();
            item.put("input", modeLabel.label);
            modeList.add(item);
        }
        SimpleAdapter modeAdapter = new SimpleAdapter(getContext(), modeList, android.R.layout.simple_spinner_dropdown_item, new String[]{"input"}, new int[]{android.R.id.text1});
        mSpinnerInputValue.setAdapter(modeAdapter);
        mSpinnerInputValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The same position-based mapping as the rate spinner, which relies on modeList
                // following inputModes.
                calculation.selectedInputMode = calculation.inputModes.get(i);

                // The input hint follows the chosen mode, so the field names the amount it
                // expects.
                mTextInputLayoutInputValue.setHint(calculation.selectedInputMode.label);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Attaches the number input dialog to the input field with index 0; entered values come
        // back through setAmount.
        AppUtils.setupNumberInputDialog(this, 0, mTextInputEditTextInputValue);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner is destroyed with the view, and onResume shows it again; unbinding last keeps
        // the bound views valid until the end of teardown.
        Appodeal.destroy(Appodeal.BANNER);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is shown on every resume, and the title is set again using the same text as
        // onVisibilityChanged.
        Appodeal.show(getActivity(), Appodeal.BANNER);
        AppUtils.setFragmentTitle(this, calculation.title + " Calculator");
    }


}
