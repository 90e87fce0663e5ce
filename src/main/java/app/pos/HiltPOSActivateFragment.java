package app.pos;

import app.hilt.HiltFragment;

/** Hilt base of POSActivateFragment: the screen has no injected fields; attaching checks that the component is its injector. */
public abstract class HiltPOSActivateFragment extends HiltFragment {

    public HiltPOSActivateFragment() {
    }

    public HiltPOSActivateFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        PosInjector injector = (PosInjector) component;
    }
}
