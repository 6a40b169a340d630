/*
 * Robolectric tests of the main activity. They cover the toolbar, the drawer and pager with eight
 * calculators each, and titles that follow the page shown. They also cover back presses, a page
 * kept across recreation, and the rating dialog on the third start, which leads either to the
 * store page or to a thank-you toast.
 */
package co.ke.tonyoa.android.kra_tax_calculator;

import static co.ke.tonyoa.android.kra_tax_calculator.Screens.idle;
import static co.ke.tonyoa.android.kra_tax_calculator.Screens.pick;
import static co.ke.tonyoa.android.kra_tax_calculator.Screens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CalculationType;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsToolbarDrawerAndHomePager() {
        MainActivity activity = startApp();
        assertNotNull(activity.getSupportActionBar());
        // There are eight drawer entries, one for each pager page.
        assertEquals(8, activity.navigationView.getMenu().size());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(8, pager.getAdapter().getCount());
        // The first page, index 0, is Net PAYE, and the title follows it.
        assertEquals("Net PAYE", activity.getTitle().toString());
        // No rating is asked for on the first start.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void drawerAndPagerChangeTheCalculatorAndTitle() {
        MainActivity activity = startApp();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, so it is open at once when a calculator is picked.
        drawer.openDrawer(GravityCompat.START, false);
        PercentTaxFragment vat = pick(activity, CalculationType.VAT);
        assertEquals(CalculationType.VAT, vat.calculationType);
        assertEquals("VAT Calculator", activity.getTitle().toString());
        // Picking a calculator from the drawer also closes the drawer.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Pager index 1 is Gross PAYE and index 3 is Stamp Duty. Idling runs posted work before
        // each title is read.
        pager.setCurrentItem(1);
        idle();
        assertEquals("Gross PAYE", activity.getTitle().toString());
        pager.setCurrentItem(3);
        idle();
        assertEquals("Stamp Duty Calculator", activity.getTitle().toString());
    }

    @Test
    public void backClosesTheDrawerThenAsksForASecondPress() {
        MainActivity activity = startApp();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it and the activity stays open.
        activity.onBackPressed();
        Screens.frames(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // The second back press, with the drawer closed, only shows the exit prompt.
        activity.onBackPressed();
        assertEquals("Tap back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // From Android 12 on, back on the task's root activity moves the task back instead of finishing it.
        assertTrue(activity.isFinishing() || shadowOf(activity).isTaskMovedToBack());
        // Only one toast was shown, so the press that closed the drawer showed none.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void recreationKeepsThePageShown() {
        // setup takes the activity through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        pick(controller.get(), CalculationType.CORPORATE);
        controller.recreate();
        idle();
        MainActivity activity = controller.get();
        // After recreation the pager is still on index 4, the corporate tax page picked before.
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("Corporation Tax Calculator", activity.getTitle().toString());
        // Switching pages still works on the recreated activity.
        pick(activity, CalculationType.TOT);
        assertEquals("Turnover Tax Calculator", activity.getTitle().toString());
    }

    /**
     * Starts persist in preferences across startApp calls within one test. The first two starts
     * show no dialog, and the third shows it. The method sets the stars, submits, and returns the
     * next started activity, or null if none was started.
     */
    private static Intent rateOnThirdStart(float stars) {
        startApp();
        startApp();
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity activity = startApp();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.<RatingBar>findViewById(R.id.rating_bar).setRating(stars);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void highRatingOpensTheStorePage() {
        // Five stars reach the threshold, so a view intent for the store page is started, built
        // from the package name.
        Intent store = rateOnThirdStart(5);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=co.ke.tonyoa.android.kra_tax_calculator", store.getDataString());
        // Once rated, the dialog is not shown again.
        ShadowDialog.reset();
        // A fourth start finds the submitted flag set and shows nothing.
        startApp();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void lowRatingIsThanked() {
        // Two stars fall below the threshold: no activity is started, and a thank-you toast is
        // shown instead.
        assertNull(rateOnThirdStart(2));
        assertEquals("Thank you for your rating", ShadowToast.getTextOfLatestToast());
    }
}
