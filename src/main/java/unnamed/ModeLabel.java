package unnamed;

/**
 * One entry of a percentage tax page's mode spinner, and the label of that mode's result row.
 */
public class ModeLabel {
    public final TaxMode mode;
    public final String label;

    public ModeLabel(TaxMode mode, String label) {
        this.mode = mode;
        this.label = label;
    }
}
