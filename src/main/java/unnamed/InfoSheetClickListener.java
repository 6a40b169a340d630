/*
 * Shows a help sheet in a bottom sheet layout. A click on a view that has this listener, or a
 * direct call to showSheet, inflates the info sheet layout, fills its title and text views, and
 * hands the sheet to the layout to show. OptionSheetTouchListener also calls showSheet.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import co.ke.tonyoa.android.kra_tax_calculator.R;

import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * A click shows a help sheet with the title and the text in the bottom sheet layout.
 */
public class InfoSheetClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String title, text;
    public final BottomSheetLayout bottomSheetLayout;

    public InfoSheetClickListener(Activity activity, String title, String text, BottomSheetLayout bottomSheetLayout) {
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.bottomSheetLayout = bottomSheetLayout;
    }

    @Override
    public void onClick(View view) {
        showSheet(activity, title, text, bottomSheetLayout);
    }

    /**
     * Static, so a caller that has no listener instance can show the same sheet.
     */
    static void showSheet(Activity activity, String title, String text, BottomSheetLayout bottomSheetLayout) {
        // The bottom sheet layout is passed as parent only so the sheet's layout params resolve.
        // attachToRoot is false because showWithSheetView adds the sheet itself.
        View sheet = activity.getLayoutInflater().inflate(R.layout.layout_info_sheet, bottomSheetLayout, false);
        ((TextView) sheet.findViewById(R.id.text_view_sheet_title)).setText(title);
        ((TextView) sheet.findViewById(R.id.text_view_sheet_text)).setText(text);
        bottomSheetLayout.showWithSheetView(sheet);
    }
}
