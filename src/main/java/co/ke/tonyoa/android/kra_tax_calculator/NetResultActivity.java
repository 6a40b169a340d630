/*
 * Shows a pay and tax breakdown for figures passed in the launching Intent, and lets the user
 * share it as text. onCreate binds the views with ButterKnife, reads the extras and builds one
 * TaxCalculator. It then fills value rows in three sections (earnings, taxation, deductions), each
 * with a header that expands or collapses its rows, followed by total, net pay and effective rate
 * rows. shareResult reads the label and value views back, so it shares whatever onCreate wrote. An
 * Appodeal banner is shown in onCreate and onResume and destroyed in onDestroy.
 */
package co.ke.tonyoa.android.kra_tax_calculator;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BannerAdCallbacks;
import unnamed.EarningPeriod;
import unnamed.ExpandCollapseClickListener;
import unnamed.PayeRate;
import unnamed.TaxCalculator;

public class NetResultActivity extends AppCompatActivity {
    /**
     * Bound by ButterKnife; used as the banner slot and handed to the ad callbacks in onCreate.
     */
    @BindView(R.id.bv_net_result_banner) public BannerView mBannerView;
    /**
     * Each section has a clickable header layout, a hideable layout holding its rows and an image
     * view, and onCreate gives the last two to that header's ExpandCollapseClickListener.
     */
    @BindView(R.id.ll_net_result_earnings_header) public LinearLayout mLinearLayoutEarningsHeader;
    @BindView(R.id.ll_net_result_earnings_hideable) public LinearLayout mLinearLayoutEarningsHideable;
    @BindView(R.id.tv_net_result_earnings_header) public TextView mTextViewEarningsHeader;
    @BindView(R.id.iv_net_result_earnings_header) public ImageView mImageViewEarningsHeader;
    /**
     * Rows come as label and value pairs: onCreate writes the value views and a few labels, and
     * shareResult reads both views of each pair.
     */
    @BindView(R.id.tv_net_result_basic_pay_label) public TextView mTextViewBasicPayLabel;
    @BindView(R.id.tv_net_result_basic_pay) public TextView mTextViewBasicPay;
    @BindView(R.id.tv_net_result_others_earnings_label) public TextView mTextViewOtherEarningsLabel;
    @BindView(R.id.tv_net_result_others_earnings) public TextView mTextViewOtherEarnings;
    @BindView(R.id.tv_net_result_gross_pay_label) public TextView mTextViewGrossPayLabel;
    @BindView(R.id.tv_net_result_gross_pay) public TextView mTextViewGrossPay;

    @BindView(R.id.tv_net_result_non_cash_label) public TextView mTextViewNonCashLabel;
    @BindView(R.id.tv_net_result_non_cash) public TextView mTextViewNonCash;
    @BindView(R.id.tv_net_result_nssf_relief_label) public TextView mTextViewNssfReliefLabel;
    @BindView(R.id.tv_net_result_nssf_relief) public TextView mTextViewNssfRelief;
    @BindView(R.id.tv_net_result_taxable_pay_label) public TextView mTextViewTaxablePayLabel;
    @BindView(R.id.tv_net_result_taxable_pay) public TextView mTextViewTaxablePay;

    @BindView(R.id.ll_net_result_taxation_header) public LinearLayout mLinearLayoutTaxationHeader;
    @BindView(R.id.ll_net_result_taxation_hideable) public LinearLayout mLinearLayoutTaxationHideable;
    @BindView(R.id.iv_net_result_taxation_header) public ImageView mImageViewTaxationHeader;
    @BindView(R.id.tv_net_result_total_tax_label) public TextView mTextViewTotalTaxLabel;
    @BindView(R.id.tv_net_result_total_tax) public TextView mTextViewTotalTax;
    @BindView(R.id.tv_net_result_personal_relief_label) public TextView mTextViewPersonalReliefLabel;
    @BindView(R.id.tv_net_result_personal_relief) public TextView mTextViewPersonalRelief;
    @BindView(R.id.tv_net_result_insurance_relief_label) public TextView mTextViewInsuranceReliefLabel;
    @BindView(R.id.tv_net_result_insurance_relief) public TextView mTextViewInsuranceRelief;
    /**
     * Tax due has a value view but no label field, so shareResult leaves it out.
     */
    @BindView(R.id.tv_net_result_tax_due) public TextView mTextViewTaxDue;

    @BindView(R.id.ll_net_result_deductions_header) public LinearLayout mLinearLayoutDeductionsHeader;
    @BindView(R.id.ll_net_result_deductions_hideable) public LinearLayout mLinearLayoutDeductionsHideable;
    @BindView(R.id.iv_net_result_deductions_header) public ImageView mImageViewDeductionsHeader;
    @BindView(R.id.tv_net_result_paye_label) public TextView mTextViewPayeLabel;
    @BindView(R.id.tv_net_result_paye) public TextView mTextViewPaye;
    @BindView(R.id.tv_net_result_nssf_label) public TextView mTextViewNssfLabel;
    @BindView(R.id.tv_net_result_nssf) public TextView mTextViewNssf;
    @BindView(R.id.tv_net_result_nhif_label) public TextView mTextViewNhifLabel;
    @BindView(R.id.tv_net_result_nhif) public TextView mTextViewNhif;
    @BindView(R.id.tv_net_result_others_deductions_label) public TextView mTextViewOtherDeductionsLabel;
    @BindView(R.id.tv_net_result_others_deductions) public TextView mTextViewOtherDeductions;

    @BindView(R.id.tv_net_result_total_deductions_label) public TextView mTextViewTotalDeductionsLabel;
    @BindView(R.id.tv_net_result_total_deductions) public TextView mTextViewTotalDeductions;
    @BindView(R.id.tv_net_result_net_pay_label) public TextView mTextViewNetPayLabel;
    @BindView(R.id.tv_net_result_net_pay) public TextView mTextViewNetPay;
    @BindView(R.id.tv_net_result_effective_tax_rate_label) public TextView mTextViewEffectiveTaxRateLabel;
    @BindView(R.id.tv_net_result_effective_tax_rate) public TextView mTextViewEffectiveTaxRate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the inflated layout; every @BindView field stays null until it
        // runs, so no field may be touched before this pair of calls.
        setContentView(R.layout.activity_net_result);
        ButterKnife.bind(this);

        // Set the layout for the banner ad
        Appodeal.setBannerViewId(R.id.bv_net_result_banner);
        // Set Appodeal banner ad
        Appodeal.show(this, Appodeal.BANNER_VIEW);
        // Set Appodeal callback
        Appodeal.setInterstitialCallbacks(new BannerAdCallbacks(this, mBannerView));

        AppUtils.setUpActionBar(this);

        // earningPeriod, payeRate and nssfRate come from serializable extras and are null if
        // absent. payeRate is dereferenced when personal relief is worked out below, so the
        // launcher must supply it.
        EarningPeriod earningPeriod = (EarningPeriod) getIntent().getSerializableExtra("EXTRA_EARNING_PERIOD");
        PayeRate payeRate = (PayeRate) getIntent().getSerializableExtra("EXTRA_PAYE_RATE");
        // Missing money extras read as 0, and a missing NHIF flag reads as true, so NHIF is
        // deducted by default.
        float basicPay = getIntent().getFloatExtra("EXTRA_BASIC_PAY", 0);
        float otherEarnings = getIntent().getFloatExtra("EXTRA_OTHER_EARNINGS", 0);
        float benefits = getIntent().getFloatExtra("EXTRA_NON_CASH_BENEFITS", 0);
        float pension = getIntent().getFloatExtra("EXTRA_PENSION", 0);
        float insurance = getIntent().getFloatExtra("EXTRA_INSURANCE", 0);
        float deductions = getIntent().getFloatExtra("EXTRA_OTHER_DEDUCTIONS", 0);
        boolean nhifDeduction = getIntent().getBooleanExtra("EXTRA_NHIF", true);
        TaxCalculator.NssfRate nssfRate = (TaxCalculator.NssfRate) getIntent().getSerializableExtra("EXTRA_NSSF_RATE");

        // Arguments go in the constructor's order: cash earnings, benefits, pension, insurance,
        // other deductions, the two rates, the NHIF flag and the period.
        TaxCalculator taxCalculator = new TaxCalculator(basicPay, otherEarnings, benefits, pension, insurance, deductions, payeRate, nssfRate,
                        nhifDeduction, earningPeriod);

        // Any period other than MONTHLY, including a null one, gets the annual header text.
        String monthlyOrAnnual = earningPeriod == EarningPeriod.MONTHLY ?
                getString(R.string.monthly) : getString(R.string.annual);
        mTextViewEarningsHeader.setText(getString(R.string.table_header, monthlyOrAnnual));

        // Basic pay and other earnings are shown from the extras as given, not from the
        // calculator.
        mTextViewBasicPay.setText(getString(R.string.currency, basicPay));
        mTextViewOtherEarnings.setText(getString(R.string.currency, otherEarnings));

        mTextViewGrossPay.setText(getString(R.string.currency, taxCalculator.getGrossPay()));
        mTextViewNonCash.setText(getString(R.string.currency, benefits));
        // NSSF relief is recomputed through the static helper from the calculator's period, NSSF
        // amount, pension and gross pay.
        mTextViewNssfRelief.setText(getString(R.string.currency, TaxCalculator.calculateNssfRelief(taxCalculator.earningPeriod,
                taxCalculator.getNssf(), taxCalculator.pension, taxCalculator.getGrossPay())));
        // The label switches on the pension extra. The same test picks the other-deductions label
        // further down.
        mTextViewNssfReliefLabel.setText(pension > 0 ? getString(R.string.nssf_relief) :
                getString(R.string.nssf_relief_not_in));
        mTextViewTaxablePay.setText(getString(R.string.currency, taxCalculator.getTaxablePay()));

        mTextViewTotalTax.setText(getString(R.string.currency, TaxCalculator.calculateTotalTax(taxCalculator.earningPeriod,
                taxCalculator.payeRate, taxCalculator.getTaxablePay())));

        // The rate's personalRelief is multiplied by 12 for an annual period and used as is
        // otherwise. For example, a value of 1000 shows as 12000 on an annual breakdown.
        mTextViewPersonalRelief.setText(getString(R.string.currency, taxCalculator.earningPeriod == EarningPeriod.ANNUAL ?
                taxCalculator.payeRate.personalRelief * 12 : taxCalculator.payeRate.personalRelief));
        mTextViewInsuranceRelief.setText(getString(R.string.currency,
                TaxCalculator.calculateInsuranceRelief(taxCalculator.earningPeriod, taxCalculator.insurance)));
        // Tax due and the PAYE deduction row both show getPaye, so the two rows always match.
        mTextViewTaxDue.setText(getString(R.string.currency, taxCalculator.getPaye()));

        mTextViewPaye.setText(getString(R.string.currency, taxCalculator.getPaye()));
        mTextViewNssf.setText(getString(R.string.currency, taxCalculator.getNssf()));
        mTextViewNhif.setText(getString(R.string.currency, taxCalculator.getNhif()));
        // This row adds pension to the other deductions, so the shared label covers both amounts.
        mTextViewOtherDeductions.setText(getString(R.string.currency, taxCalculator.pension + taxCalculator.otherDeductions));
        mTextViewOtherDeductionsLabel.setText(pension > 0 ? getString(R.string.other_deductions_helb) :
                getString(R.string.other_deductions));

        // The total comes from the calculator rather than from adding up the rows shown above.
        mTextViewTotalDeductions.setText(getString(R.string.currency, taxCalculator.getTotalDeductions()));
        // Net pay is taken from the same gross and total deduction figures shown above, so the
        // displayed rows always add up; the difference is taken in double, as a float difference of
        // large pays can miss the cent.
        mTextViewNetPay.setText(getString(R.string.currency, (double) taxCalculator.getGrossPay() - taxCalculator.getTotalDeductions()));

        // Tax after reliefs (never below zero) as a percentage of cash earnings
        float taxBeforeReliefs = taxCalculator.getTaxBeforeReliefs();
        // Personal relief is worked out the same way as for the relief row, so the rate agrees
        // with it.
        float personalRelief = taxCalculator.earningPeriod == EarningPeriod.ANNUAL ?
                taxCalculator.payeRate.personalRelief * 12 : taxCalculator.payeRate.personalRelief;
        // Both reliefs are taken from tax before reliefs, using the same insurance relief helper
        // as the insurance relief row.
        float taxAfterReliefs = taxBeforeReliefs - (TaxCalculator.calculateInsuranceRelief(taxCalculator.earningPeriod,
                taxCalculator.insurance) + personalRelief);
        // A negative result is counted as 0 tax. The divisor is cash earnings only, with non-cash
        // benefits left out. For example, 5000 tax and 1500 reliefs over 40000 basic plus 10000
        // other gives 3500 / 50000 * 100 = 7.0. If both earnings are 0, float division gives NaN
        // or 0 over 0.
        float effectiveTaxRate = (taxAfterReliefs < 0 ? 0 : taxAfterReliefs)
                / (taxCalculator.basicPay + taxCalculator.otherEarnings) * 100;
        mTextViewEffectiveTaxRate.setText(getString(R.string.effective_tax_rate, effectiveTaxRate));

        // Each header gets its own listener over its own hideable layout and image, so the three
        // sections toggle on their own.
        mLinearLayoutEarningsHeader.setOnClickListener(new ExpandCollapseClickListener(this, true,
                mLinearLayoutEarningsHideable, mImageViewEarningsHeader));
        mLinearLayoutTaxationHeader.setOnClickListener(new ExpandCollapseClickListener(this, true,
                mLinearLayoutTaxationHideable, mImageViewTaxationHeader));
        mLinearLayoutDeductionsHeader.setOnClickListener(new ExpandCollapseClickListener(this, true,
                mLinearLayoutDeductionsHideable, mImageViewDeductionsHeader));
    }

    /**
     * The menu inflated here supplies the share item that onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_net_result, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds the shared text from the views' current contents, so it must run after onCreate has
     * filled them. The unchecked warning comes from building lists of TextView with Arrays.asList.
     */
    @SuppressWarnings("unchecked")
    private void shareResult() {

        // Row order here is the line order of the shared text. Each pair is label first, then
        // value, as formatRow takes them. The section headers and the tax due row are not shared.
        List<List<TextView>> textViewList = new ArrayList<>();

        textViewList.add(Arrays.asList(mTextViewBasicPayLabel, mTextViewBasicPay));
        textViewList.add(Arrays.asList(mTextViewOtherEarningsLabel, mTextViewOtherEarnings));
        textViewList.add(Arrays.asList(mTextViewGrossPayLabel, mTextViewGrossPay));
        textViewList.add(Arrays.asList(mTextViewNonCashLabel, mTextViewNonCash));
        textViewList.add(Arrays.asList(mTextViewNssfReliefLabel, mTextViewNssfRelief));
        textViewList.add(Arrays.asList(mTextViewTaxablePayLabel, mTextViewTaxablePay));
        textViewList.add(Arrays.asList(mTextViewTotalTaxLabel, mTextViewTotalTax));
        textViewList.add(Arrays.asList(mTextViewPersonalReliefLabel, mTextViewPersonalRelief));
        textViewList.add(Arrays.asList(mTextViewInsuranceReliefLabel, mTextViewInsuranceRelief));
        textViewList.add(Arrays.asList(mTextViewPayeLabel, mTextViewPaye));
        textViewList.add(Arrays.asList(mTextViewNssfLabel, mTextViewNssf));
        textViewList.add(Arrays.asList(mTextViewNhifLabel, mTextViewNhif));
        textViewList.add(Arrays.asList(mTextViewOtherDeductionsLabel, mTextViewOtherDeductions));
        textViewList.add(Arrays.asList(mTextViewTotalDeductionsLabel, mTextViewTotalDeductions));
        textViewList.add(Arrays.asList(mTextViewNetPayLabel, mTextViewNetPay));
        textViewList.add(Arrays.asList(mTextViewEffectiveTaxRateLabel, mTextViewEffectiveTaxRate));

        StringBuilder builder = new StringBuilder();

        // Each row is index 0 as the label and index 1 as the value. Line breaks and spacing
        // between rows come only from AppUtils.formatRow.
        for (List<TextView> textViews : textViewList) {
            builder.append(AppUtils.formatRow(textViews.get(0), textViews.get(1)));
        }

        // AppUtils.shareText gets this activity and the complete text, so sharing goes through
        // that helper.
        AppUtils.shareText(this, builder.toString());

    }

    /**
     * Handles menu options
     *
     * @param item has been selected
     *
     * @return true if handled and false if not handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item and the home button are consumed here.
        switch (item.getItemId()) {
            case R.id.action_share: {
                shareResult();
                return true;
            }
            // The action bar's home button acts like the back key and finishes back to the
            // previous screen.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                // Unknown items go to the superclass, which decides the return value.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        // On resume the banner is shown with Appodeal.BANNER, while onCreate used BANNER_VIEW with
        // the bound view id.
        super.onResume();
        // Launch Appodeal ads on resume
        Appodeal.show(this, Appodeal.BANNER);
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed after the superclass teardown, when the activity is leaving.
        super.onDestroy();
        // Destroy Appodeal ads on destroy
        Appodeal.destroy(Appodeal.BANNER);
    }
}
