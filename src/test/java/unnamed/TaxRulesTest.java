/*
 * Checks TaxCalculator and TaxResult against hand-worked Kenyan payroll figures: gross pay, NSSF,
 * the pension, insurance and personal reliefs, PAYE bands, NHIF steps, and the reverse path from
 * net pay back to gross. Monthly figures are the base, and annual ones are expected to be exactly
 * twelve times them. The pay helper builds a full calculator, while the static calculate methods
 * are tested one rule at a time. The float results are compared within a cent, or within a looser
 * tolerance where several float steps add up.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unnamed.TaxCalculator.NssfRate;

public class TaxRulesTest {
    /**
     * One-cent tolerance for float comparisons of money.
     */
    private static final float CENT = 0.01f;

    /**
     * Fixes the other three numeric constructor arguments at zero, and looks up the PAYE rate set
     * by its position through getPayeRate.
     */
    private static TaxCalculator pay(float basicPay, float pension, float insurance, int payeRate, NssfRate nssfRate,
                                     boolean nhif, EarningPeriod period) {
        return new TaxCalculator(basicPay, 0, 0, pension, insurance, 0, TaxCalculator.getPayeRate(payeRate), nssfRate,
                nhif, period);
    }

    @Test
    public void netPayOfMonthlyAndAnnualPay() {
        for (EarningPeriod period : EarningPeriod.values()) {
            // Each annual figure must be exactly 12 times the monthly one, for example 50,000 × 12
            // = 600,000 gross.
            float times = period == EarningPeriod.ANNUAL ? 12 : 1;
            TaxCalculator calculator = pay(50000 * times, 0, 0, 0, NssfRate.NEW_NSSF_RATE, true, period);
            assertEquals(50000 * times, calculator.getGrossPay(), CENT);
            assertEquals(1080 * times, calculator.getNssf(), CENT);
            assertEquals(48920 * times, calculator.getTaxablePay(), CENT);
            assertEquals(9459.35f * times, calculator.getTaxBeforeReliefs(), 0.05f);
            // PAYE is the tax before reliefs less 2,400: 9,459.35 − 2,400 = 7,059.35.
            assertEquals(7059.35f * times, calculator.getPaye(), 0.05f);
            assertEquals(1200 * times, calculator.getNhif(), CENT);
            // Total deductions = NSSF 1,080 + PAYE 7,059.35 + NHIF 1,200 = 9,339.35, leaving
            // 40,660.65 net.
            assertEquals(9339.35f * times, calculator.getTotalDeductions(), 0.05f);
            assertEquals(40660.65f * times, calculator.getGrossPay() - calculator.getTotalDeductions(), 0.05f);
        }
    }

    @Test
    public void bandsAndReliefOfEachRatePosition() {
        EarningPeriod month = EarningPeriod.MONTHLY;
        // Each rate position has its own bands; a million-shilling month uses a looser tolerance
        // because float error grows with the amount.
        assertEquals(312283.35f, TaxCalculator.calculateTotalTax(month, TaxCalculator.getPayeRate(0), 1000000), 0.1f);
        assertEquals(24783.35f, TaxCalculator.calculateTotalTax(month, TaxCalculator.getPayeRate(1), 100000), CENT);
        assertEquals(18899.95f, TaxCalculator.calculateTotalTax(month, TaxCalculator.getPayeRate(2), 100000), CENT);
        assertEquals(24064.3f, TaxCalculator.calculateTotalTax(month, TaxCalculator.getPayeRate(3), 100000), CENT);
        assertEquals(2400, TaxCalculator.getPayeRate(2).personalRelief, 0);
        assertEquals(1408, TaxCalculator.getPayeRate(3).personalRelief, 0);
        // Reliefs larger than the tax leave no PAYE rather than a negative one.
        assertEquals(0, pay(20000, 0, 0, 0, NssfRate.NEW_NSSF_RATE, false, month).getPaye(), 0);
    }

    @Test
    public void nssfAndPensionCaps() {
        EarningPeriod month = EarningPeriod.MONTHLY;
        assertEquals(600, TaxCalculator.calculateNssf(month, NssfRate.NEW_NSSF_RATE, 10000), CENT);
        // The new rate is 6% of pay up to a cap: 6% of 10,000 = 600, and at 90,000 the result
        // stops at 1,080.
        assertEquals(1080, TaxCalculator.calculateNssf(month, NssfRate.NEW_NSSF_RATE, 90000), CENT);
        assertEquals(100, TaxCalculator.calculateNssf(month, NssfRate.OLD_NSSF_RATE, 2000), CENT);
        // The old rate gives 5% of 2,000 = 100 and stops at 200; the annual figure is 12 × 200 =
        // 2,400.
        assertEquals(200, TaxCalculator.calculateNssf(month, NssfRate.OLD_NSSF_RATE, 90000), CENT);
        assertEquals(2400, TaxCalculator.calculateNssf(EarningPeriod.ANNUAL, NssfRate.OLD_NSSF_RATE, 900000), CENT);
        // Deductible pension: the least of NSSF + pension, 20,000 and 30% of gross pay.
        assertEquals(1080, TaxCalculator.calculateNssfRelief(month, 1080, 0, 50000), CENT);
        // 1,080 + 30,000 = 31,080 and 30% of 200,000 = 60,000, so the 20,000 cap wins.
        assertEquals(20000, TaxCalculator.calculateNssfRelief(month, 1080, 30000, 200000), CENT);
        // 30% of 20,000 = 6,000 is below both 11,080 and 20,000.
        assertEquals(6000, TaxCalculator.calculateNssfRelief(month, 1080, 10000, 20000), CENT);
        assertEquals(240000, TaxCalculator.calculateNssfRelief(EarningPeriod.ANNUAL, 12960, 360000, 2400000), CENT);
        // Taxable pay = 50,000 − 1,080 NSSF − 2,000 pension = 46,920.
        assertEquals(46920, pay(50000, 2000, 0, 0, NssfRate.NEW_NSSF_RATE, false, month).getTaxablePay(), CENT);
    }

    @Test
    public void insuranceReliefCap() {
        assertEquals(1500, TaxCalculator.calculateInsuranceRelief(EarningPeriod.MONTHLY, 10000), CENT);
        // Relief is 15% of premiums, so 10,000 gives 1,500, while 40,000 would give 6,000 and is
        // capped at 5,000, or 60,000 a year.
        assertEquals(5000, TaxCalculator.calculateInsuranceRelief(EarningPeriod.MONTHLY, 40000), CENT);
        assertEquals(60000, TaxCalculator.calculateInsuranceRelief(EarningPeriod.ANNUAL, 480000), CENT);
        // Insurance relief comes off PAYE shilling for shilling.
        assertEquals(7059.35f - 1500, pay(50000, 0, 10000, 0, NssfRate.NEW_NSSF_RATE, false,
                EarningPeriod.MONTHLY).getPaye(), 0.05f);
    }

    @Test
    public void nhifSteps() {
        EarningPeriod month = EarningPeriod.MONTHLY;
        assertEquals(150, TaxCalculator.calculateNhif(month, 5999), 0);
        // The NHIF amount rises in steps at band edges, so 5,999 and 6,000 fall in different
        // steps.
        assertEquals(300, TaxCalculator.calculateNhif(month, 6000), 0);
        assertEquals(1100, TaxCalculator.calculateNhif(month, 49999), 0);
        assertEquals(1200, TaxCalculator.calculateNhif(month, 50000), 0);
        assertEquals(1600, TaxCalculator.calculateNhif(month, 99999), 0);
        assertEquals(1700, TaxCalculator.calculateNhif(month, 1000000), 0);
        // Annual pay is banded per month: 72,000 / 12 = 6,000 gives 300 × 12 = 3,600.
        assertEquals(3600, TaxCalculator.calculateNhif(EarningPeriod.ANNUAL, 72000), 0);
        // When NHIF is turned off it is zero, whatever the pay.
        assertEquals(0, pay(50000, 0, 0, 0, NssfRate.NEW_NSSF_RATE, false, month).getNhif(), 0);
    }

    @Test
    public void grossFromNetPay() {
        TaxResult result = new TaxResult(40660.65f, TaxCalculator.getPayeRate(0), true, NssfRate.NEW_NSSF_RATE,
                EarningPeriod.MONTHLY);
        // calculateAmounts returns the pay after NSSF and the PAYE; from a net of 40,660.65 they
        // are 48,920 and 7,059.35.
        assertArrayEquals(new float[]{48920, 7059.35f}, result.calculateAmounts(), 0.01f);
        assertEquals(1200, result.calculateNhif(), 0);
        float payAfterNssf = result.calculateAmounts()[0];
        // Adding the capped NSSF of 1,080 back to 48,920 restores the gross of 50,000.
        assertEquals(50000, payAfterNssf + TaxCalculator.calculateNssf(result.earningPeriod, result.nssfRate,
                payAfterNssf), 0.01f);
    }

    @Test
    public void grossFromNetTurnsBackIntoTheSameNetPay() {
        TaxCalculator calculator = pay(1800000, 0, 0, 3, NssfRate.OLD_NSSF_RATE, false, EarningPeriod.ANNUAL);
        float netPay = calculator.getGrossPay() - calculator.getTotalDeductions();
        TaxResult result = new TaxResult(netPay, calculator.payeRate, false, NssfRate.OLD_NSSF_RATE,
                EarningPeriod.ANNUAL);
        float[] amounts = result.calculateAmounts();
        assertEquals(calculator.getPaye(), amounts[1], 0.5f);
        assertEquals(0, result.calculateNhif(), 0);
        // Net pay = pay after NSSF − PAYE − NHIF, so the reverse search must land within half a
        // shilling of the forward result.
        assertEquals(netPay, amounts[0] - amounts[1] - result.calculateNhif(), 0.5f);
    }
}
