package unnamed;

/**
 * One entry of a percentage tax page's rate spinner. The rate is a fraction, 0.16f for 16%; a
 * negative rate marks the custom rate entry.
 */
public class TaxRateOption {
    public final String description;
    public final float rate;

    public TaxRateOption(String description, float rate) {
        this.description = description;
        this.rate = rate;
    }
}
