package unnamed;

/**
 * Works back from net pay to the pay after NSSF, T, that leaves that net pay once PAYE on T and NHIF
 * on T + NSSF(T) are taken off. NSSF is taken on T, as GrossPayeFragment adds it back.
 */
public class TaxResult {
    public final float netPay;
    public final PayeRate payeRate;
    public final boolean nhif;
    public final TaxCalculator.NssfRate nssfRate;
    public final EarningPeriod earningPeriod;

    public TaxResult(float netPay, PayeRate payeRate, boolean nhif, TaxCalculator.NssfRate nssfRate,
                     EarningPeriod earningPeriod) {
        this.netPay = netPay;
        this.payeRate = payeRate;
        this.nhif = nhif;
        this.nssfRate = nssfRate;
        this.earningPeriod = earningPeriod;
    }

    /** {T, PAYE on T}. */
    public float[] calculateAmounts() {
        // NHIF's steps can leave two T with the same net pay: from the highest contribution down, the
        // first T whose gross pay NHIF takes that contribution from is taken.
        float payAfterNssf = 0;
        for (int step = TaxCalculator.NHIF_CONTRIBUTION.length - 1; step >= 0; step--) {
            float nhifContribution = nhif
                    ? TaxCalculator.NHIF_CONTRIBUTION[step] * TaxCalculator.periodFactor(earningPeriod) : 0;
            payAfterNssf = payLeaving(netPay + nhifContribution);
            if (nhifOn(payAfterNssf) == nhifContribution) {
                break;
            }
        }
        return new float[]{payAfterNssf, payeOn(payAfterNssf)};
    }

    /** The T, to the cent, that leaves this pay after PAYE: T less PAYE grows with T, so halving finds it. */
    private float payLeaving(float payAfterPaye) {
        double low = 0, high = Math.max(payAfterPaye, 1);
        while (high - payeOn((float) high) < payAfterPaye) {
            high *= 2;
        }
        for (int i = 0; i < 60; i++) {
            double middle = (low + high) / 2;
            if (middle - payeOn((float) middle) < payAfterPaye) {
                low = middle;
            } else {
                high = middle;
            }
        }
        return Math.round(high * 100) / 100f;
    }

    /** NHIF on T + NSSF(T) when it is deducted, else 0. */
    public float calculateNhif() {
        return nhifOn(calculateAmounts()[0]);
    }

    private float payeOn(float payAfterNssf) {
        return TaxCalculator.calculatePaye(earningPeriod, payeRate, payAfterNssf, 0);
    }

    private float nhifOn(float payAfterNssf) {
        return nhif ? TaxCalculator.calculateNhif(earningPeriod,
                payAfterNssf + TaxCalculator.calculateNssf(earningPeriod, nssfRate, payAfterNssf)) : 0;
    }
}
