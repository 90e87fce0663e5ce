/*
 * Entry point a fragment's component must implement to inject it.
 */
package app.khata.reminder;

public interface KhataReminderFragmentInjector {
    void injectKhataReminderFragment();
}
