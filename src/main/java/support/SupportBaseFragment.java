package support;

import app.hilt.HiltFragment;

/** Hilt base of the support screen: injects it through its injector on the first attach. */
public abstract class SupportBaseFragment extends HiltFragment {

    public SupportBaseFragment() {
    }

    public SupportBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((support.SupportInjector) component).inject();
    }
}
