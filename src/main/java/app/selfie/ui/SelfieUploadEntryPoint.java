package app.selfie.ui;

/**
 * The component returned by HiltSelfieUploadFragment.generatedComponent() is cast to this to
 * inject SelfieUploadFragment.
 */
public interface SelfieUploadEntryPoint {
    void inject();
}
