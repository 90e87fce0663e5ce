package notification;

/**
 * The component returned by NotificationsFragmentBase.generatedComponent() is cast to this to inject
 * NotificationsFragment (no injected fields: its ViewModel comes from the Hilt ViewModel factory).
 */
public interface NotificationsInjector {
    void inject();
}
