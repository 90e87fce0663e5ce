package app.kyc.pan;

import app.hilt.HiltFragment;

/** Hilt base of PanCardFragment: the screen has no injected fields; attaching checks that the component is its injector. */
public abstract class BasePanCardFragment extends HiltFragment {

    @Override
    protected void inject(Object component) {
        app.kyc.upload.KycUploadInjector injector = (app.kyc.upload.KycUploadInjector) component;
    }
}
