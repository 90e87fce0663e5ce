package app.dornenex;

/**
 * The component returned by QrActivationFragmentBase.generatedComponent() is cast to this to
 * inject QrActivationFragment.
 */
public interface QrActivationInjector {
    void inject();
}
