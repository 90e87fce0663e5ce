package app.certificate;

/**
 * The component returned by CertificateFragmentBase.generatedComponent() is cast to this to inject
 * CertificateFragment (no injected fields: its ViewModel comes from the Hilt ViewModel factory).
 */
public interface CertificateInjector {
    void inject();
}
