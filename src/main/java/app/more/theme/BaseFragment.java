package app.more.theme;

import app.hilt.HiltFragment;

/** Hilt base of the More screens: injects it through its injector on the first attach. */
public abstract class BaseFragment extends HiltFragment {

    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((app.more.theme.MoreInjector) component).inject();
    }
}
