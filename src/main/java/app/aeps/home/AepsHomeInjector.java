package app.aeps.home;

/**
 * The component returned by AepsHomeFragmentBase.generatedComponent() is cast to this to inject
 * AepsHomeFragment.
 */
public interface AepsHomeInjector {
    void inject();
}
