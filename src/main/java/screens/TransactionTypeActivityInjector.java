package screens;

import com.renreren.mahaepay_aeps.ui.ledger.TransactionTypeActivity;

/**
 * Member injector of the transaction type picker (its preferenceStorage), implemented by the
 * activity component.
 */
public interface TransactionTypeActivityInjector {
    void injectTransactionTypeActivity(TransactionTypeActivity activity);
}
