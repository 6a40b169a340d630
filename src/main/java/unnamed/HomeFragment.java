/*
 * Builds the home screen's pager of calculator pages with a tab for each, titled from a string
 * array. Each position becomes a NetPayeFragment, a GrossPayeFragment or a PercentTaxFragment,
 * tagged with its CalculationType as an argument. On each page change, every page held by the
 * child fragment manager that implements FragmentVisibilityListener is told whether its type is
 * the one now selected. showPage turns the pager from outside once the view exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.ke.tonyoa.android.kra_tax_calculator.GrossPayeFragment;
import co.ke.tonyoa.android.kra_tax_calculator.NetPayeFragment;
import co.ke.tonyoa.android.kra_tax_calculator.PercentTaxFragment;
import co.ke.tonyoa.android.kra_tax_calculator.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Pages through the calculators in CalculationType order, with a tab for each. Only the page shown
 * is resumed, and each page hears when it becomes the one shown, so that it sets the title and its
 * banner.
 */
public class HomeFragment extends Fragment {
    /**
     * Null until onCreateView has run. showPage relies on it being set.
     */
    public ViewPager viewPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        final String[] titles = getResources().getStringArray(R.array.calculation_titles);
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Positions map to the enum by ordinal. The titles array must follow enum order
                // and have at most eight entries, or values()[position] throws.
                CalculationType type = CalculationType.values()[position];
                Fragment page;
                switch (type) {
                    case NET_PAY:
                        page = new NetPayeFragment();
                        break;
                    case GROSS_PAY:
                        page = new GrossPayeFragment();
                        break;
                    // The six types from VAT to PRESUMPTIVE all share PercentTaxFragment and are
                    // told apart only by the CALCULATION_TYPE argument.
                    default:
                        page = new PercentTaxFragment();
                        break;
                }
                Bundle arguments = new Bundle();
                arguments.putSerializable("CALCULATION_TYPE", type);
                page.setArguments(arguments);
                return page;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only pages the child manager already holds are told. A page not yet created
                // hears nothing until a later page change.
                for (Fragment page : getChildFragmentManager().getFragments()) {
                    if (page instanceof FragmentVisibilityListener) {
                        ((FragmentVisibilityListener) page).onVisibilityChanged(
                                page.requireArguments().getSerializable("CALCULATION_TYPE")
                                        == CalculationType.values()[position]);
                    }
                }
            }
        });
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        return view;
    }

    /** Turns the pager to the calculator at this position. */
    public void showPage(int position) {
        // Must not be called before onCreateView, since viewPager is null until then.
        viewPager.setCurrentItem(position);
    }
}
