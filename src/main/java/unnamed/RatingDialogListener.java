package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import co.ke.tonyoa.android.kra_tax_calculator.R;

/**
 * Hears a submitted rating: one that reached the threshold opens the app's store page, a lower one
 * is thanked.
 */
public class RatingDialogListener {
    public final Activity activity;

    public RatingDialogListener(Activity activity) {
        this.activity = activity;
    }

    public void onRatingSubmitted(boolean thresholdReached) {
        if (thresholdReached) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } else {
            Toast.makeText(activity, R.string.rating_thanks, Toast.LENGTH_SHORT).show();
        }
    }
}
