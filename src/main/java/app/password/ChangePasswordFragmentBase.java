package app.password;

import app.hilt.HiltFragment;

/** Hilt base of ChangePasswordFragment: injects it through its injector on the first attach. */
public abstract class ChangePasswordFragmentBase extends HiltFragment {

    public ChangePasswordFragmentBase() {
    }

    public ChangePasswordFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((PasswordInjector) component).inject();
    }
}
