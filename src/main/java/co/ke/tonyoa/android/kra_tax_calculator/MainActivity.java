/*
 * Hosts the app's drawer, toolbar and single fragment container, starting on a HomeFragment whose
 * pages the drawer items select. defaultFragment and currentFragment are saved through the
 * fragment manager in onSaveInstanceState and read back in onCreate and onRestoreInstanceState.
 * onCreate also sets up Appodeal and shows a rating dialog. Back closes the drawer first;
 * otherwise it needs a second press within 2000 ms to leave.
 */
package co.ke.tonyoa.android.kra_tax_calculator;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.appodeal.ads.Appodeal;
import com.google.android.material.navigation.NavigationView;

import unnamed.HomeFragment;
import unnamed.RatingDialog;
import unnamed.RatingDialogListener;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * The home fragment; drawer navigation always returns to this instance.
     */
    public HomeFragment defaultFragment;
    /**
     * The fragment placed in the container, compared by identity against defaultFragment.
     */
    public Fragment currentFragment;
    public Toolbar toolbar;
    public NavigationView navigationView;
    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window and shows the
     * toast.
     */
    public long lastBackPressTime;

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (lastBackPressTime + 2000 > System.currentTimeMillis()) { // Double tap back to close.
            super.onBackPressed();
        } else {
            // For example, a press at 10000 ms stores 10000. A press at 11500 then leaves, since
            // 12000 exceeds it, while a press at 12500 shows the toast again and restarts the
            // window.
            Toast.makeText(this, "Tap back again to exit", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Ads
        Appodeal.disableLocationPermissionCheck();
        Appodeal.disableWriteExternalStoragePermissionCheck();
        // Both permission checks are disabled before initialize is called.
        Appodeal.initialize(
                this, getString(R.string.appodeal_app_key),
                7, true);

        // Drawer & toolbar.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // Syncs the toggle icon with the drawer's current open or closed state.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        if (savedInstanceState != null) {

            String key = getString(R.string.title_home);

            // Restore previous state dynamically
            Fragment homeFragment = getSupportFragmentManager().getFragment(savedInstanceState, key);
            // Falls back to a new HomeFragment if none was saved under the home title key.
            if (homeFragment != null) {
                defaultFragment = (HomeFragment) homeFragment;
            } else {
                defaultFragment = new HomeFragment();
            }
            currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "viewableFragment");
            // Only the home title is set here; GrossPayeFragment sets its own through
            // AppUtils.setFragmentTitle.
            if (currentFragment instanceof HomeFragment) {
                setTitle(getString(R.string.title_home));
            }
        } else {
            defaultFragment = new HomeFragment();
            currentFragment = defaultFragment;
            setTitle(getString(R.string.title_home));
        }

        // Home
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fragment_container, currentFragment).commit();

        // Rating
        final RatingDialog ratingDialog = new RatingDialog.Builder(this)
                .starsThreshold(3.5f)
                .ratingDialogListener(new RatingDialogListener(MainActivity.this))
                .minimumStarts(3)
                .build();

        // Called on every onCreate, including recreation after a configuration change.
        ratingDialog.show();
    }

    /**
     * Shows the home fragment if another is shown, turns its pager to the calculator picked (the
     * drawer lists them in the pager's order) and closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (currentFragment != defaultFragment) {
            currentFragment = defaultFragment;
            // commitNow attaches the home fragment before showPage is called on it below.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commitNow();
        }
        Menu menu = navigationView.getMenu();
        // The index of the matching item in the drawer menu is the page passed to showPage.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                defaultFragment.showPage(i);
            }
        }
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Fragment frag = getSupportFragmentManager().getFragment(savedInstanceState, getString(R.string.title_home));
        if (frag != null) {
            defaultFragment = (HomeFragment) frag;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under a fixed key that onCreate reads back.
        getSupportFragmentManager().putFragment(outState, "viewableFragment", currentFragment);

        // Only put when added, as the fragment manager refuses to save a fragment it does not
        // hold.
        if (defaultFragment != null && defaultFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, getString(R.string.title_home), defaultFragment);
        }
    }

    /**
     * Pairs a display label with a value. toString returns the label, so adapters that show items
     * by toString, such as ArrayAdapter, show the label.
     */
    public static class LabeledItem {
        public final String label, value;

        public LabeledItem(String label, String value) {
            this.label = label;
            this.value = value;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
