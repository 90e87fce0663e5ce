/*
 * Contract the fragment base casts its component to before injecting.
 */
package cashin.deposit;

public interface CashInDepositInjector  {
  void injectCashInDeposit();
}
