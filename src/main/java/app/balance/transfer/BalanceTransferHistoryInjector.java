/*
 * Contract that the balance-transfer history base fragment casts its Hilt component to, and calls
 * on its first attach.
 */
package app.balance.transfer;

public interface BalanceTransferHistoryInjector {
    void injectBalanceTransferHistory();
}
