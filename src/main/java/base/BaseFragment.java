package base;

import app.hilt.HiltFragment;

/** Hilt base of CreditLedgerFragment: the screen has no injected fields; attaching checks that the component is its injector. */
public abstract class BaseFragment extends HiltFragment {

    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        app.ledger.ui.LedgerInjector injector = (app.ledger.ui.LedgerInjector) component;
    }
}
