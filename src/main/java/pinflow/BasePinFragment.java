package pinflow;

import app.hilt.HiltFragment;

/** Hilt base of the PIN change screens: injects it through its injector on the first attach. */
public abstract class BasePinFragment extends HiltFragment {

    public BasePinFragment() {
    }

    public BasePinFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((app.pin2.PinChangeInjector) component).inject();
    }
}
