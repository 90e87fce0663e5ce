/*
 * Declares the inject call InjectableTransactionFilterFragment makes once, on its first attach.
 */
package app.history.screen;

public interface TransactionFilterComponent {
   void inject();
}
