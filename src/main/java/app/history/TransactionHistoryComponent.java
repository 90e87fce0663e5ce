/*
 * Declares the no-argument injection call that HiltTransactionHistoryFragment makes once on
 * attach.
 */
package app.history;

public interface TransactionHistoryComponent {
   void injectTransactionHistory();
}
