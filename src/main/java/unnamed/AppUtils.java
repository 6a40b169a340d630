package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.appodeal.ads.Appodeal;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The screens' helpers: titles, banners, help texts, amount fields, the saved calculation types and
 * sharing.
 */
public class AppUtils {
    private static final DecimalFormat PERCENT = new DecimalFormat("0.#");

    /** Sets the activity's title while the fragment is attached. */
    public static void setFragmentTitle(Fragment fragment, String title) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    /** Points the ad service at the banner view with this id and shows a banner there. */
    public static void setupBannerView(Activity activity, int bannerViewId) {
        Appodeal.setBannerViewId(bannerViewId);
        Appodeal.show(activity, Appodeal.BANNER_VIEW);
    }

    // The six values of the PAYE help text: the five bands of the rate in force and its relief.
    public static String getPayeRateInfoFirstValue() {
        return payeBand(0);
    }

    public static String getPayeRateInfoSecondValue() {
        return payeBand(1);
    }

    public static String getPayeRateInfoThirdValue() {
        return payeBand(2);
    }

    public static String getPayeRateInfoFourthValue() {
        return payeBand(3);
    }

    public static String getPayeRateInfoFifthValue() {
        return payeBand(4);
    }

    public static String getPayeRateInfoSixthValue() {
        return amount(TaxCalculator.getPayeRate(0).personalRelief);
    }

    private static String payeBand(int band) {
        PayeRate payeRate = TaxCalculator.getPayeRate(0);
        float from = 0;
        for (int i = 0; i < band; i++) {
            from += payeRate.bands[i];
        }
        String rate = PERCENT.format(payeRate.rates[band]) + "% on taxable pay ";
        return band < payeRate.bands.length
                ? rate + "from Ksh " + amount(from) + " to Ksh " + amount(from + payeRate.bands[band])
                : rate + "above Ksh " + amount(from);
    }

    public static String getNssfRateInfoValue() {
        return "at the new rate " + PERCENT.format(TaxCalculator.NEW_NSSF_PERCENT) + "% of pay up to Ksh "
                + amount(TaxCalculator.NEW_NSSF_PAY_LIMIT) + ", at the old rate "
                + PERCENT.format(TaxCalculator.OLD_NSSF_PERCENT) + "% of pay, at most Ksh "
                + amount(TaxCalculator.OLD_NSSF_CAP);
    }

    public static String getNhifInfoValue() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < TaxCalculator.NHIF_PAY.length; i++) {
            builder.append(i == 0 ? "" : "\n").append("From Ksh ").append(amount(TaxCalculator.NHIF_PAY[i]))
                    .append(": Ksh ").append(amount(TaxCalculator.NHIF_CONTRIBUTION[i]));
        }
        return builder.toString();
    }

    private static String amount(float value) {
        return String.format("%,.0f", value);
    }

    /**
     * A tap on the field opens the number dialog, whose amount goes to the fragment's setAmount with
     * this index. The field takes no typing of its own.
     */
    public static void setupNumberInputDialog(final Fragment fragment, final int index, final EditText field) {
        field.setFocusable(false);
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NumberInputDialog.show(fragment.requireContext(), field.getHint(), field.getText(), index,
                        (NumberInputDialog.NumberInputListener) fragment);
            }
        });
    }

    public static boolean hasText(EditText field) {
        return !TextUtils.isEmpty(field.getText());
    }

    /** The field's number, 0 when it is empty. */
    public static float getFloatValue(EditText field) {
        return hasText(field) ? Float.parseFloat(field.getText().toString()) : 0;
    }

    /** Keeps the type's name, once, in the list saved under "calculation_type". */
    public static void recordCalculation(Context context, CalculationType type) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Set<String> types = new HashSet<>(preferences.getStringSet("calculation_type", Collections.<String>emptySet()));
        types.add(type.name());
        preferences.edit().putStringSet("calculation_type", types).apply();
    }

    public static List<String> getStringList(Context context, String key) {
        return new ArrayList<>(PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet(key, Collections.<String>emptySet()));
    }

    /** One shared line: "label: value". */
    public static String formatRow(TextView label, TextView value) {
        return label.getText() + ": " + value.getText() + "\n";
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /** Shows the action bar's up arrow. */
    public static void setUpActionBar(AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
