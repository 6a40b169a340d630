package unnamed;

/**
 * What an amount entered on a percentage tax page is: the amount without the tax, the amount with
 * it, or the tax itself.
 */
public enum TaxMode {
    EXCLUSIVE, INCLUSIVE, TAX
}
