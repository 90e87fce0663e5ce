package app.dornenex;

import app.hilt.HiltFragment;

/** Hilt base of the QR activation screen: injects it through its injector on the first attach. */
public abstract class QrActivationFragmentBase extends HiltFragment {

    public QrActivationFragmentBase() {
    }

    public QrActivationFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((QrActivationInjector) component).inject();
    }
}
