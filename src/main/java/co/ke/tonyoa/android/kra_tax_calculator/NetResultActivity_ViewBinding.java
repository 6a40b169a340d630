/*
 * Looks up each view of the net pay result screen by its resource id under the given root view and
 * stores it in the matching activity field, then on unbind sets every one of those fields back to
 * null so the activity stops holding those views. The constructor must run before the activity
 * reads any of these fields, and unbind may run only once per binding, because it clears its own
 * target first and throws when it finds it already cleared. The constructor and unbind cover the
 * same 44 fields in the same order, so a field added to or removed from one must change in the
 * other too.
 */
package co.ke.tonyoa.android.kra_tax_calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appodeal.ads.BannerView;

/**
 * Wires the views of NetResultActivity into its fields and takes them off again on unbind.
 * ButterKnife.bind(activity) finds this class by name.
 */
public class NetResultActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; unbind treats null here as the sign that it
     * has already run.
     */
    public NetResultActivity target;

    /**
     * Every lookup is required. When an id is not found under source, or the view found is not of
     * the class asked for, the lookup throws with the quoted field description and the fields
     * after it stay unset. The layout and this list must therefore change together.
     */
    public NetResultActivity_ViewBinding(NetResultActivity target, View source) {
        this.target = target;

        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bv_net_result_banner, "field 'mBannerView'", BannerView.class);
        // The earnings section binds a header row, the container of its rows and the header's
        // arrow image, plus a header TextView. Taxation and deductions repeat the row, container
        // and arrow, but bind no header TextView.
        target.mLinearLayoutEarningsHeader = Utils.findRequiredViewAsType(source, R.id.ll_net_result_earnings_header, "field 'mLinearLayoutEarningsHeader'", LinearLayout.class);
        target.mLinearLayoutEarningsHideable = Utils.findRequiredViewAsType(source, R.id.ll_net_result_earnings_hideable, "field 'mLinearLayoutEarningsHideable'", LinearLayout.class);
        target.mTextViewEarningsHeader = Utils.findRequiredViewAsType(source, R.id.tv_net_result_earnings_header, "field 'mTextViewEarningsHeader'", TextView.class);
        target.mImageViewEarningsHeader = Utils.findRequiredViewAsType(source, R.id.iv_net_result_earnings_header, "field 'mImageViewEarningsHeader'", ImageView.class);
        // From here each amount is bound as a pair, the label TextView first and then the value
        // TextView.
        target.mTextViewBasicPayLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_basic_pay_label, "field 'mTextViewBasicPayLabel'", TextView.class);
        target.mTextViewBasicPay = Utils.findRequiredViewAsType(source, R.id.tv_net_result_basic_pay, "field 'mTextViewBasicPay'", TextView.class);
        target.mTextViewOtherEarningsLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_others_earnings_label, "field 'mTextViewOtherEarningsLabel'", TextView.class);
        target.mTextViewOtherEarnings = Utils.findRequiredViewAsType(source, R.id.tv_net_result_others_earnings, "field 'mTextViewOtherEarnings'", TextView.class);
        target.mTextViewGrossPayLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_gross_pay_label, "field 'mTextViewGrossPayLabel'", TextView.class);
        target.mTextViewGrossPay = Utils.findRequiredViewAsType(source, R.id.tv_net_result_gross_pay, "field 'mTextViewGrossPay'", TextView.class);
        target.mTextViewNonCashLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_non_cash_label, "field 'mTextViewNonCashLabel'", TextView.class);
        target.mTextViewNonCash = Utils.findRequiredViewAsType(source, R.id.tv_net_result_non_cash, "field 'mTextViewNonCash'", TextView.class);
        target.mTextViewNssfReliefLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_nssf_relief_label, "field 'mTextViewNssfReliefLabel'", TextView.class);
        target.mTextViewNssfRelief = Utils.findRequiredViewAsType(source, R.id.tv_net_result_nssf_relief, "field 'mTextViewNssfRelief'", TextView.class);
        target.mTextViewTaxablePayLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_taxable_pay_label, "field 'mTextViewTaxablePayLabel'", TextView.class);
        target.mTextViewTaxablePay = Utils.findRequiredViewAsType(source, R.id.tv_net_result_taxable_pay, "field 'mTextViewTaxablePay'", TextView.class);
        target.mLinearLayoutTaxationHeader = Utils.findRequiredViewAsType(source, R.id.ll_net_result_taxation_header, "field 'mLinearLayoutTaxationHeader'", LinearLayout.class);
        target.mLinearLayoutTaxationHideable = Utils.findRequiredViewAsType(source, R.id.ll_net_result_taxation_hideable, "field 'mLinearLayoutTaxationHideable'", LinearLayout.class);
        target.mImageViewTaxationHeader = Utils.findRequiredViewAsType(source, R.id.iv_net_result_taxation_header, "field 'mImageViewTaxationHeader'", ImageView.class);
        target.mTextViewTotalTaxLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_total_tax_label, "field 'mTextViewTotalTaxLabel'", TextView.class);
        target.mTextViewTotalTax = Utils.findRequiredViewAsType(source, R.id.tv_net_result_total_tax, "field 'mTextViewTotalTax'", TextView.class);
        target.mTextViewPersonalReliefLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_personal_relief_label, "field 'mTextViewPersonalReliefLabel'", TextView.class);
        target.mTextViewPersonalRelief = Utils.findRequiredViewAsType(source, R.id.tv_net_result_personal_relief, "field 'mTextViewPersonalRelief'", TextView.class);
        target.mTextViewInsuranceReliefLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_insurance_relief_label, "field 'mTextViewInsuranceReliefLabel'", TextView.class);
        target.mTextViewInsuranceRelief = Utils.findRequiredViewAsType(source, R.id.tv_net_result_insurance_relief, "field 'mTextViewInsuranceRelief'", TextView.class);
        // Tax due is bound without a label view of its own, unlike the amounts around it.
        target.mTextViewTaxDue = Utils.findRequiredViewAsType(source, R.id.tv_net_result_tax_due, "field 'mTextViewTaxDue'", TextView.class);
        target.mLinearLayoutDeductionsHeader = Utils.findRequiredViewAsType(source, R.id.ll_net_result_deductions_header, "field 'mLinearLayoutDeductionsHeader'", LinearLayout.class);
        target.mLinearLayoutDeductionsHideable = Utils.findRequiredViewAsType(source, R.id.ll_net_result_deductions_hideable, "field 'mLinearLayoutDeductionsHideable'", LinearLayout.class);
        target.mImageViewDeductionsHeader = Utils.findRequiredViewAsType(source, R.id.iv_net_result_deductions_header, "field 'mImageViewDeductionsHeader'", ImageView.class);
        target.mTextViewPayeLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_paye_label, "field 'mTextViewPayeLabel'", TextView.class);
        target.mTextViewPaye = Utils.findRequiredViewAsType(source, R.id.tv_net_result_paye, "field 'mTextViewPaye'", TextView.class);
        target.mTextViewNssfLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_nssf_label, "field 'mTextViewNssfLabel'", TextView.class);
        target.mTextViewNssf = Utils.findRequiredViewAsType(source, R.id.tv_net_result_nssf, "field 'mTextViewNssf'", TextView.class);
        target.mTextViewNhifLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_nhif_label, "field 'mTextViewNhifLabel'", TextView.class);
        target.mTextViewNhif = Utils.findRequiredViewAsType(source, R.id.tv_net_result_nhif, "field 'mTextViewNhif'", TextView.class);
        target.mTextViewOtherDeductionsLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_others_deductions_label, "field 'mTextViewOtherDeductionsLabel'", TextView.class);
        target.mTextViewOtherDeductions = Utils.findRequiredViewAsType(source, R.id.tv_net_result_others_deductions, "field 'mTextViewOtherDeductions'", TextView.class);
        target.mTextViewTotalDeductionsLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_total_deductions_label, "field 'mTextViewTotalDeductionsLabel'", TextView.class);
        target.mTextViewTotalDeductions = Utils.findRequiredViewAsType(source, R.id.tv_net_result_total_deductions, "field 'mTextViewTotalDeductions'", TextView.class);
        // The net pay pair and the effective tax rate pair close the list. The activity's fields
        // for them hold nothing until these last lookups succeed.
        target.mTextViewNetPayLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_net_pay_label, "field 'mTextViewNetPayLabel'", TextView.class);
        target.mTextViewNetPay = Utils.findRequiredViewAsType(source, R.id.tv_net_result_net_pay, "field 'mTextViewNetPay'", TextView.class);
        target.mTextViewEffectiveTaxRateLabel = Utils.findRequiredViewAsType(source, R.id.tv_net_result_effective_tax_rate_label, "field 'mTextViewEffectiveTaxRateLabel'", TextView.class);
        target.mTextViewEffectiveTaxRate = Utils.findRequiredViewAsType(source, R.id.tv_net_result_effective_tax_rate, "field 'mTextViewEffectiveTaxRate'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the check. This lets the binding's own reference
        // be cleared first while the view fields are still reached through the local.
        NetResultActivity target = this.target;
        // A second unbind, or an unbind after the first has finished, finds null here and throws.
        // Callers must unbind exactly once for each binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this reference first means the binding no longer points at the activity, even
        // while the view fields below are still being cleared.
        this.target = null;

        // Each field is nulled so the activity no longer refers to its old view tree. Any code
        // that reads these fields after unbind gets null.
        target.mBannerView = null;
        target.mLinearLayoutEarningsHeader = null;
        target.mLinearLayoutEarningsHideable = null;
        target.mTextViewEarningsHeader = null;
        target.mImageViewEarningsHeader = null;
        target.mTextViewBasicPayLabel = null;
        target.mTextViewBasicPay = null;
        target.mTextViewOtherEarningsLabel = null;
        target.mTextViewOtherEarnings = null;
        target.mTextViewGrossPayLabel = null;
        target.mTextViewGrossPay = null;
        target.mTextViewNonCashLabel = null;
        target.mTextViewNonCash = null;
        target.mTextViewNssfReliefLabel = null;
        target.mTextViewNssfRelief = null;
        target.mTextViewTaxablePayLabel = null;
        target.mTextViewTaxablePay = null;
        target.mLinearLayoutTaxationHeader = null;
        target.mLinearLayoutTaxationHideable = null;
        target.mImageViewTaxationHeader = null;
        target.mTextViewTotalTaxLabel = null;
        target.mTextViewTotalTax = null;
        target.mTextViewPersonalReliefLabel = null;
        target.mTextViewPersonalRelief = null;
        target.mTextViewInsuranceReliefLabel = null;
        target.mTextViewInsuranceRelief = null;
        target.mTextViewTaxDue = null;
        target.mLinearLayoutDeductionsHeader = null;
        target.mLinearLayoutDeductionsHideable = null;
        target.mImageViewDeductionsHeader = null;
        target.mTextViewPayeLabel = null;
        target.mTextViewPaye = null;
        target.mTextViewNssfLabel = null;
        target.mTextViewNssf = null;
        target.mTextViewNhifLabel = null;
        target.mTextViewNhif = null;
        target.mTextViewOtherDeductionsLabel = null;
        target.mTextViewOtherDeductions = null;
        target.mTextViewTotalDeductionsLabel = null;
        target.mTextViewTotalDeductions = null;
        target.mTextViewNetPayLabel = null;
        target.mTextViewNetPay = null;
        target.mTextViewEffectiveTaxRateLabel = null;
        target.mTextViewEffectiveTaxRate = null;
    }
}
