package unnamed;

/**
 * The period that entered pay covers. Tax tables are monthly; for ANNUAL every limit, cap, relief and
 * fixed contribution is twelve times the monthly one.
 */
public enum EarningPeriod {
    MONTHLY, ANNUAL
}
