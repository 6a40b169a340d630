package unnamed;

import java.util.List;

/**
 * What a percentage tax page offers and what is chosen on it. The spinners start on their first
 * entries, so those are selected until the spinners report another.
 */
public class CalculationResult {
    public final String title, rateDescription, inputDescription;
    public final List<TaxRateOption> taxRates;
    public final List<ModeLabel> inputModes;
    public TaxRateOption selectedTaxRate;
    public ModeLabel selectedInputMode;

    public CalculationResult(String title, String rateDescription, String inputDescription,
                             List<TaxRateOption> taxRates, List<ModeLabel> inputModes) {
        this.title = title;
        this.rateDescription = rateDescription;
        this.inputDescription = inputDescription;
        this.taxRates = taxRates;
        this.inputModes = inputModes;
        selectedTaxRate = taxRates.get(0);
        selectedInputMode = inputModes.get(0);
    }
}
