package co.ke.tonyoa.android.kra_tax_calculator;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;

import com.flipboard.bottomsheet.BottomSheetLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.CalculationType;

/** Test helpers: start the app and use it as a user would. */
final class Screens {
    static MainActivity startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** A second of frames: Robolectric draws none, so scrolls and slides only move when asked. */
    static void frames(View... views) {
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            for (View view : views) {
                view.computeScroll();
            }
        }
    }

    /** Taps the field and enters the amount in the number dialog. */
    static void enterAmount(EditText field, String amount) {
        field.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(amount);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks the calculator in the drawer and returns its page, once it is the one shown. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T pick(MainActivity activity, CalculationType type) {
        MenuBuilder menu = (MenuBuilder) activity.navigationView.getMenu();
        menu.performItemAction(menu.getItem(type.ordinal()), 0);
        frames(activity.findViewById(R.id.drawer_layout), activity.findViewById(R.id.view_pager));
        for (Fragment page : activity.defaultFragment.getChildFragmentManager().getFragments()) {
            if (page.requireArguments().getSerializable("CALCULATION_TYPE") == type && page.isResumed()) {
                return (T) page;
            }
        }
        throw new AssertionError(type + " is not shown");
    }

    /** The first view of this class under root. */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A press and a lift on the label's left icon. */
    static void touchIcon(TextView label) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            label.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, label.getHeight() / 2f, 0));
        }
    }

    static String sheetText(BottomSheetLayout layout) {
        TextView text = layout.findViewById(R.id.text_view_sheet_text);
        return text == null ? null : text.getText().toString();
    }

    /** The text that the last share chooser offered. */
    static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
