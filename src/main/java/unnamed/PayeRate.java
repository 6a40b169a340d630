package unnamed;

import java.io.Serializable;

/**
 * One PAYE rate table: the widths of its monthly bands of taxable pay, the percent rate of each band,
 * and the monthly personal relief. Pay above the last band is taxed at the last rate, so there is one
 * rate more than there are bands. It travels to NetResultActivity as an intent extra.
 */
public class PayeRate implements Serializable {
    public final float[] bands;
    public final float[] rates;
    public final float personalRelief;

    public PayeRate(float[] bands, float[] rates, float personalRelief) {
        this.bands = bands;
        this.rates = rates;
        this.personalRelief = personalRelief;
    }
}
