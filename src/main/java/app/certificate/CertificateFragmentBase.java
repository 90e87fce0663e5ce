package app.certificate;

import app.hilt.HiltFragment;

/** Hilt base of the certificate screen: injects it through its injector on the first attach. */
public abstract class CertificateFragmentBase extends HiltFragment {

    public CertificateFragmentBase() {
    }

    public CertificateFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void inject(Object component) {
        ((app.certificate.CertificateInjector) component).inject();
    }
}
