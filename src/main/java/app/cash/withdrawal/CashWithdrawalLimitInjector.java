/*
 * Holds the single no-argument injection hook, reached by casting the generated component.
 */
package app.cash.withdrawal;

public interface CashWithdrawalLimitInjector {
    void inject();
}
