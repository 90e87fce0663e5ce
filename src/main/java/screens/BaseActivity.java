package screens;

import app.hilt.HiltActivity;

import com.renreren.mahaepay_aeps.ui.ledger.TransactionTypeActivity;

/** Hilt base of the transaction type picker (TransactionTypeActivity): injects its members once. */
public abstract class BaseActivity extends HiltActivity {

    @Override
    protected void inject(Object component) {
        ((TransactionTypeActivityInjector) component).injectTransactionTypeActivity((TransactionTypeActivity) this);
    }
}
