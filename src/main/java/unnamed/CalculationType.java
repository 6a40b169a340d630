package unnamed;

/**
 * The calculators, in the home pager's and the drawer's order. PercentTaxFragment switches on the
 * ordinal, so the order is fixed.
 */
public enum CalculationType {
    NET_PAY, GROSS_PAY, VAT, DUTY, CORPORATE, CGT, TOT, PRESUMPTIVE
}
