package support;

/**
 * The component returned by SupportBaseFragment.generatedComponent() is cast to this to inject
 * SupportDetailFragment (no injected fields: its ViewModel comes from the Hilt ViewModel factory).
 */
public interface SupportInjector {
    void inject();
}
