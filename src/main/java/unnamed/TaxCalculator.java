package unnamed;

/**
 * Works out PAYE, NSSF and NHIF from the amounts entered on the Net PAYE page. The tables are
 * monthly; for an annual period every limit, cap, relief and fixed contribution is twelve times the
 * monthly one.
 */
public class TaxCalculator {
    public enum NssfRate {NEW_NSSF_RATE, OLD_NSSF_RATE}

    /** The PAYE rate tables in the rate spinner's order, the one in force first. */
    static final PayeRate[] PAYE_RATES = {
            // From July 2023
            new PayeRate(new float[]{24000, 8333, 467667, 300000}, new float[]{10, 25, 30, 32.5f, 35}, 2400),
            // January 2021 to June 2023
            new PayeRate(new float[]{24000, 8333}, new float[]{10, 25, 30}, 2400),
            // April to December 2020
            new PayeRate(new float[]{24000, 16667, 16667}, new float[]{10, 15, 20, 25}, 2400),
            // 2018 to March 2020
            new PayeRate(new float[]{12298, 11587, 11587, 11587}, new float[]{10, 15, 20, 25, 30}, 1408)};

    /** The employee's NSSF share: the new rate on pay up to a limit, the old rate up to a cap. */
    static final float NEW_NSSF_PERCENT = 6, NEW_NSSF_PAY_LIMIT = 18000, OLD_NSSF_PERCENT = 5, OLD_NSSF_CAP = 200;
    static final float PENSION_RELIEF_CAP = 20000, PENSION_RELIEF_PERCENT_OF_PAY = 30;
    static final float INSURANCE_RELIEF_PERCENT = 15, INSURANCE_RELIEF_CAP = 5000;
    /** NHIF: from each monthly gross pay up, the contribution beside it. */
    static final float[] NHIF_PAY = {0, 6000, 8000, 12000, 15000, 20000, 25000, 30000, 35000, 40000,
            45000, 50000, 60000, 70000, 80000, 90000, 100000};
    static final float[] NHIF_CONTRIBUTION = {150, 300, 400, 500, 600, 750, 850, 900, 950, 1000,
            1100, 1200, 1300, 1400, 1500, 1600, 1700};

    public final float basicPay, otherEarnings, benefits, pension, insurance, otherDeductions;
    public final PayeRate payeRate;
    public final NssfRate nssfRate;
    public final boolean nhifDeduction;
    public final EarningPeriod earningPeriod;

    public TaxCalculator(float basicPay, float otherEarnings, float benefits, float pension, float insurance,
                         float otherDeductions, PayeRate payeRate, NssfRate nssfRate, boolean nhifDeduction,
                         EarningPeriod earningPeriod) {
        this.basicPay = basicPay;
        this.otherEarnings = otherEarnings;
        this.benefits = benefits;
        this.pension = pension;
        this.insurance = insurance;
        this.otherDeductions = otherDeductions;
        this.payeRate = payeRate;
        this.nssfRate = nssfRate;
        this.nhifDeduction = nhifDeduction;
        this.earningPeriod = earningPeriod;
    }

    /** The rate table at the PAYE rate spinner's position. */
    public static PayeRate getPayeRate(int position) {
        return PAYE_RATES[position];
    }

    static float periodFactor(EarningPeriod earningPeriod) {
        return earningPeriod == EarningPeriod.ANNUAL ? 12 : 1;
    }

    public static float calculateNssf(EarningPeriod earningPeriod, NssfRate nssfRate, float grossPay) {
        float factor = periodFactor(earningPeriod);
        if (nssfRate == NssfRate.OLD_NSSF_RATE) {
            return Math.min(grossPay * OLD_NSSF_PERCENT / 100, OLD_NSSF_CAP * factor);
        }
        return Math.min(grossPay, NEW_NSSF_PAY_LIMIT * factor) * NEW_NSSF_PERCENT / 100;
    }

    /** The deductible pension: NSSF and pension together, capped and at most a share of gross pay. */
    public static float calculateNssfRelief(EarningPeriod earningPeriod, float nssf, float pension, float grossPay) {
        return Math.min(nssf + pension, Math.min(PENSION_RELIEF_CAP * periodFactor(earningPeriod),
                grossPay * PENSION_RELIEF_PERCENT_OF_PAY / 100));
    }

    /** The tax on taxable pay, band by band, before any relief. */
    public static float calculateTotalTax(EarningPeriod earningPeriod, PayeRate payeRate, float taxablePay) {
        float factor = periodFactor(earningPeriod), tax = 0, remaining = taxablePay;
        for (int i = 0; i < payeRate.rates.length && remaining > 0; i++) {
            float taxed = i < payeRate.bands.length ? Math.min(remaining, payeRate.bands[i] * factor) : remaining;
            tax += taxed * payeRate.rates[i] / 100;
            remaining -= taxed;
        }
        return tax;
    }

    public static float calculateInsuranceRelief(EarningPeriod earningPeriod, float insurance) {
        return Math.min(insurance * INSURANCE_RELIEF_PERCENT / 100, INSURANCE_RELIEF_CAP * periodFactor(earningPeriod));
    }

    /** PAYE: the tax less the personal relief and the insurance relief, never below zero. */
    static float calculatePaye(EarningPeriod earningPeriod, PayeRate payeRate, float taxablePay, float insuranceRelief) {
        float paye = calculateTotalTax(earningPeriod, payeRate, taxablePay)
                - payeRate.personalRelief * periodFactor(earningPeriod) - insuranceRelief;
        return Math.max(paye, 0);
    }

    static float calculateNhif(EarningPeriod earningPeriod, float grossPay) {
        float factor = periodFactor(earningPeriod);
        int step = NHIF_PAY.length - 1;
        while (step > 0 && grossPay < NHIF_PAY[step] * factor) {
            step--;
        }
        return NHIF_CONTRIBUTION[step] * factor;
    }

    public float getGrossPay() {
        return basicPay + otherEarnings;
    }

    public float getNssf() {
        return calculateNssf(earningPeriod, nssfRate, getGrossPay());
    }

    public float getTaxablePay() {
        return getGrossPay() + benefits - calculateNssfRelief(earningPeriod, getNssf(), pension, getGrossPay());
    }

    public float getTaxBeforeReliefs() {
        return calculateTotalTax(earningPeriod, payeRate, getTaxablePay());
    }

    public float getPaye() {
        return calculatePaye(earningPeriod, payeRate, getTaxablePay(), calculateInsuranceRelief(earningPeriod, insurance));
    }

    public float getNhif() {
        return nhifDeduction ? calculateNhif(earningPeriod, getGrossPay()) : 0;
    }

    public float getTotalDeductions() {
        return getPaye() + getNssf() + getNhif() + pension + otherDeductions;
    }
}
