package app.lead.thankyou;

/**
 * The component returned by SuccessFragmentBase.generatedComponent() is cast to this to inject.
 */
public interface SuccessInjector {
    void inject();
}
