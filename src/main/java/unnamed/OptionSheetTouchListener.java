package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * A touch that lifts on the label's compound drawable at the given index (0 left, 1 top, 2 right,
 * 3 bottom) shows the help sheet; other touches go on to the label as usual.
 */
public class OptionSheetTouchListener implements View.OnTouchListener {
    public final Activity activity;
    public final TextView textView;
    public final int drawableIndex;
    public final String title, text;
    public final BottomSheetLayout bottomSheetLayout;

    public OptionSheetTouchListener(Activity activity, TextView textView, int drawableIndex, String title, String text,
                                    BottomSheetLayout bottomSheetLayout) {
        this.activity = activity;
        this.textView = textView;
        this.drawableIndex = drawableIndex;
        this.title = title;
        this.text = text;
        this.bottomSheetLayout = bottomSheetLayout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (textView.getCompoundDrawables()[drawableIndex] == null || !onDrawable(event)) {
            return false;
        }
        // The press is claimed too, so that the lift comes here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            InfoSheetClickListener.showSheet(activity, title, text, bottomSheetLayout);
        }
        return true;
    }

    private boolean onDrawable(MotionEvent event) {
        switch (drawableIndex) {
            case 0:
                return event.getX() <= textView.getCompoundPaddingLeft();
            case 1:
                return event.getY() <= textView.getCompoundPaddingTop();
            case 2:
                return event.getX() >= textView.getWidth() - textView.getCompoundPaddingRight();
            default:
                return event.getY() >= textView.getHeight() - textView.getCompoundPaddingBottom();
        }
    }
}
