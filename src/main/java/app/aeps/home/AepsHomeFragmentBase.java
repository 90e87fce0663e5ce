package app.aeps.home;

import app.hilt.HiltFragment;

/** Hilt base of AepsHomeFragment: injects it through its injector on the first attach. */
public abstract class AepsHomeFragmentBase extends HiltFragment {

    public AepsHomeFragmentBase() {
    }

    public AepsHomeFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((AepsHomeInjector) component).inject();
    }
}
