/*
 * Binds the percentage tax page's spinners, input fields, result views and header views into the
 * fragment's fields, and attaches a click handler to the calculate button. The handler first
 * checks the amount field and, when the custom rate entry is selected, the rate field. From
 * whichever figure was entered it then works out the exclusive amount, the tax and the inclusive
 * amount. It reads the rate and input mode from the fragment's calculation object, writes the
 * three sums to the result views, shows the results card and records the calculation type. Unbind
 * clears the fields and detaches the button's listener.
 */
package co.ke.tonyoa.android.kra_tax_calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.AppUtils;
import unnamed.CalculationResult;

/**
 * Wires the views of PercentTaxFragment into its fields and the calculate button, and takes them off
 * again on unbind.
 */
public class PercentTaxFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which throws when it finds this already null.
     */
    public PercentTaxFragment target;

    /**
     * Kept only so that unbind can take the click listener off the button again.
     */
    public View calculateButtonView;

    public PercentTaxFragment_ViewBinding(final PercentTaxFragment target, View source) {
        this.target = target;

        target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
        target.mCardViewResults = Utils.findRequiredViewAsType(source, R.id.card_view_results, "field 'mCardViewResults'", CardView.class);
        target.mImageViewResultsHeader = Utils.findRequiredViewAsType(source, R.id.image_view_results_header, "field 'mImageViewResultsHeader'", ImageView.class);
        target.mImageViewShare = Utils.findRequiredViewAsType(source, R.id.image_view_share, "field 'mImageViewShare'", ImageView.class);
        target.mLinearLayoutResultsHeader = Utils.findRequiredViewAsType(source, R.id.linear_layout_results_header, "field 'mLinearLayoutResultsHeader'", LinearLayout.class);
        target.mLinearLayoutResultsHideable = Utils.findRequiredViewAsType(source, R.id.linear_layout_results_hideable, "field 'mLinearLayoutResultsHideable'", LinearLayout.class);
        target.mSpinnerInputValue = Utils.findRequiredViewAsType(source, R.id.spinner_input_value, "field 'mSpinnerInputValue'", Spinner.class);
        target.mSpinnerTaxRate = Utils.findRequiredViewAsType(source, R.id.spinner_tax_rate, "field 'mSpinnerTaxRate'", Spinner.class);
        target.mTextInputLayoutCustomRate = Utils.findRequiredViewAsType(source, R.id.text_input_layout_custom_rate, "field 'mTextInputLayoutCustomRate'", TextInputLayout.class);
        target.mTextInputLayoutInputValue = Utils.findRequiredViewAsType(source, R.id.text_input_layout_input_value, "field 'mTextInputLayoutInputValue'", TextInputLayout.class);
        target.mTextInputEditTextCustomRate = Utils.findRequiredViewAsType(source, R.id.text_input_edit_text_custom_rate, "field 'mTextInputEditTextCustomRate'", TextInputEditText.class);
        target.mTextInputEditTextInputValue = Utils.findRequiredViewAsType(source, R.id.text_input_edit_text_input_value, "field 'mTextInputEditTextInputValue'", TextInputEditText.class);
        target.mTextViewExclusive = Utils.findRequiredViewAsType(source, R.id.text_view_exclusive, "field 'mTextViewExclusive'", TextView.class);
        target.mTextViewExclusiveLabel = Utils.findRequiredViewAsType(source, R.id.text_view_exclusive_label, "field 'mTextViewExclusiveLabel'", TextView.class);
        target.mTextViewInclusive = Utils.findRequiredViewAsType(source, R.id.text_view_inclusive, "field 'mTextViewInclusive'", TextView.class);
        target.mTextViewInclusiveLabel = Utils.findRequiredViewAsType(source, R.id.text_view_inclusive_label, "field 'mTextViewInclusiveLabel'", TextView.class);
        target.mTextViewInputValue = Utils.findRequiredViewAsType(source, R.id.text_view_input_value, "field 'mTextViewInputValue'", TextView.class);
        target.mTextViewResultsHeader = Utils.findRequiredViewAsType(source, R.id.text_view_results_header, "field 'mTextViewResultsHeader'", TextView.class);
        target.mTextViewTax = Utils.findRequiredViewAsType(source, R.id.text_view_tax, "field 'mTextViewTax'", TextView.class);
        target.mTextViewTaxLabel = Utils.findRequiredViewAsType(source, R.id.text_view_tax_label, "field 'mTextViewTaxLabel'", TextView.class);
        target.mTextViewTaxRate = Utils.findRequiredViewAsType(source, R.id.text_view_tax_rate, "field 'mTextViewTaxRate'", TextView.class);
        // The button is required but is not stored in the fragment. The quoted method description
        // is what the lookup's error names if the id is not found.
        View view = Utils.findRequiredView(source, R.id.button_calculate, "method 'calculate'");
        this.calculateButtonView = view;
        // The debouncing listener drops a second click that arrives before the reset posted by the
        // first one has run, so a fast double tap calculates once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The selected rate and mode are read fresh on each click, so a change in the
                // spinners since the last click takes effect. The fragment's calculation must be
                // set before the first click.
                PercentTaxFragment fragment = target;
                CalculationResult calculation = fragment.calculation;
                // A negative rate marks the custom rate entry, whose rate is typed in percent.
                boolean customRate = calculation.selectedTaxRate.rate < 0;
                // Validation stops at the first empty field, checking the amount before the rate.
                // That field gets the required-field error and takes focus, and nothing is
                // calculated.
                if (!AppUtils.hasText(fragment.mTextInputEditTextInputValue)) {
                    fragment.mTextInputEditTextInputValue.setError(fragment.getString(R.string.error_field_required));
                    fragment.mTextInputEditTextInputValue.requestFocus();
                } else if (customRate && !AppUtils.hasText(fragment.mTextInputEditTextCustomRate)) {
                    fragment.mTextInputEditTextCustomRate.setError(fragment.getString(R.string.error_field_required));
                    fragment.mTextInputEditTextCustomRate.requestFocus();
                } else {
                    // Both errors are cleared on success, so a message left by an earlier failed
                    // click does not stay on screen.
                    fragment.mTextInputEditTextInputValue.setError(null);
                    fragment.mTextInputEditTextCustomRate.setError(null);
                    // Read in double, and a preset float rate as the decimal it stands for, so that
                    // millions keep their cents.
                    double amount = Double.parseDouble(fragment.mTextInputEditTextInputValue.getText().toString());
                    // For example, a custom entry of "16" gives 0.16. A preset 0.16f goes through
                    // Float.toString as "0.16" and so becomes the double 0.16, not the widened
                    // 0.1599999964….
                    double rate = customRate ? Double.parseDouble(fragment.mTextInputEditTextCustomRate.getText().toString()) / 100.0
                            : Double.parseDouble(Float.toString(calculation.selectedTaxRate.rate));
                    double exclusive, tax, inclusive;
                    // Any mode other than INCLUSIVE and TAX treats the amount as exclusive. At
                    // rate 0.16, an inclusive 116 gives exclusive 116 / 1.16 = 100 and tax 16. A
                    // tax of 16 gives exclusive 16 / 0.16 = 100 and inclusive 116. An exclusive
                    // 100 gives tax 16 and inclusive 116.
                    switch (calculation.selectedInputMode.mode) {
                        case INCLUSIVE:
                            inclusive = amount;
                            exclusive = amount / (1 + rate);
                            tax = amount - exclusive;
                            break;
                        case TAX:
                            tax = amount;
                            exclusive = amount / rate;
                            inclusive = exclusive + amount;
                            break;
                        default:
                            exclusive = amount;
                            tax = amount * rate;
                            inclusive = amount + tax;
                            break;
                    }
                    // Each result is passed as a double to the currency string resource, which
                    // formats it.
                    fragment.mTextViewExclusive.setText(fragment.getString(R.string.currency, exclusive));
                    fragment.mTextViewTax.setText(fragment.getString(R.string.currency, tax));
                    fragment.mTextViewInclusive.setText(fragment.getString(R.string.currency, inclusive));
                    // The card is shown only on a successful calculation. A later failed click
                    // leaves it visible with the earlier figures.
                    fragment.mCardViewResults.setVisibility(View.VISIBLE);
                    // The type's name joins the saved set of calculation types. Since it is a set,
                    // calculating the same type again adds nothing new.
                    AppUtils.recordCalculation(fragment.getContext(), fragment.calculationType);
                }
            }
        });
    }

    @Override
    public void unbind() {
        // The same once-only pattern as the activity binding: a second call throws, and the target
        // reference is cleared before the fields.
        PercentTaxFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBottomSheetLayout = null;
        target.mCardViewResults = null;
        target.mImageViewResultsHeader = null;
        target.mImageViewShare = null;
        target.mLinearLayoutResultsHeader = null;
        target.mLinearLayoutResultsHideable = null;
        target.mSpinnerInputValue = null;
        target.mSpinnerTaxRate = null;
        target.mTextInputLayoutCustomRate = null;
        target.mTextInputLayoutInputValue = null;
        target.mTextInputEditTextCustomRate = null;
        target.mTextInputEditTextInputValue = null;
        target.mTextViewExclusive = null;
        target.mTextViewExclusiveLabel = null;
        target.mTextViewInclusive = null;
        target.mTextViewInclusiveLabel = null;
        target.mTextViewInputValue = null;
        target.mTextViewResultsHeader = null;
        target.mTextViewTax = null;
        target.mTextViewTaxLabel = null;
        target.mTextViewTaxRate = null;

        // The anonymous listener captures the fragment through the final target parameter.
        // Removing it stops the button from keeping the fragment reachable after unbind.
        calculateButtonView.setOnClickListener(null);
        calculateButtonView = null;
    }
}
