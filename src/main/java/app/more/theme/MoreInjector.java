package app.more.theme;

/**
 * The component returned by BaseFragment.generatedComponent() is cast to this to inject
 * MoreFragment (no injected fields: its ViewModel comes from the Hilt ViewModel factory).
 */
public interface MoreInjector {
    void inject();
}
