/*
 * Asks for a star rating once the app has been started often enough, and stops asking after one is
 * submitted. Each call to show adds one to a start count kept in a private preferences file. It
 * shows the dialog only when that count has reached minimumStarts and the submitted flag is unset.
 * Submitting sets the flag and tells the listener whether the stars reached starsThreshold. The
 * Builder collects the three settings and the context, and build passes them to the
 * package-private constructor.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import co.ke.tonyoa.android.kra_tax_calculator.R;

/**
 * Asks for a star rating from the app's minimumStarts-th start on, counting the starts in
 * SharedPreferences, and never again once a rating has been submitted. The listener hears whether
 * the rating reached starsThreshold.
 */
public class RatingDialog {
    public final Context context;
    public final float starsThreshold;
    public final RatingDialogListener listener;
    public final int minimumStarts;

    /**
     * Package-private, so instances come from Builder.build.
     */
    RatingDialog(Builder builder) {
        context = builder.context;
        starsThreshold = builder.starsThreshold;
        listener = builder.listener;
        minimumStarts = builder.minimumStarts;
    }

    public void show() {
        final SharedPreferences preferences = context.getSharedPreferences("rating_dialog", Context.MODE_PRIVATE);
        // The count is stored before the early return, so starts go on being counted after a
        // rating. With minimumStarts 3, the first two calls store 1 and 2 and return, and the
        // third call shows the dialog.
        int starts = preferences.getInt("starts", 0) + 1;
        preferences.edit().putInt("starts", starts).apply();
        // A submitted rating ends all asking, whatever the count.
        if (preferences.getBoolean("submitted", false) || starts < minimumStarts) {
            return;
        }
        // The parent is null because the AlertDialog places the view in its own container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null);
        final RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        new AlertDialog.Builder(context)
                .setTitle(R.string.rating_title)
                .setView(view)
                .setPositiveButton(R.string.rating_submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is written before the listener runs, so later starts return
                        // early even if the listener leaves the app.
                        preferences.edit().putBoolean("submitted", true).apply();
                        // The comparison includes equality, so with a threshold of 4 a 4-star
                        // rating counts as reached.
                        listener.onRatingSubmitted(ratingBar.getRating() >= starsThreshold);
                    }
                })
                .show();
    }

    public static class Builder {
        private final Context context;
        private float starsThreshold;
        private RatingDialogListener listener;
        private int minimumStarts;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder starsThreshold(float starsThreshold) {
            this.starsThreshold = starsThreshold;
            return this;
        }

        public Builder ratingDialogListener(RatingDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /** The start from which on the dialog is shown. */
        public Builder minimumStarts(int minimumStarts) {
            this.minimumStarts = minimumStarts;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(this);
        }
    }
}
