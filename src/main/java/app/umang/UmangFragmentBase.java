package app.umang;

import app.hilt.HiltFragment;

/** Hilt base of UmangFragment: injects it through its injector on the first attach. */
public abstract class UmangFragmentBase extends HiltFragment {

    @Override
    protected void inject(Object component) {
        ((UmangFragmentInjector) component).injectUmangFragment();
    }
}
