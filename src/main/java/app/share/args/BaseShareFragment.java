package app.share.args;

import app.hilt.HiltFragment;

/** Hilt base of ShareFragment: injects it through its injector on the first attach. */
public abstract class BaseShareFragment extends HiltFragment {

    public BaseShareFragment() {
    }

    public BaseShareFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((ShareFragmentInjector) component).injectShareFragment((com.renreren.mahaepay_aeps.ui.receipt.share.ShareFragment) this);
    }
}
