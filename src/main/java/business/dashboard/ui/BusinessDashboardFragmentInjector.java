/*
 * Entry point a fragment's component must implement to inject it.
 */
package business.dashboard.ui;

public interface BusinessDashboardFragmentInjector {
    void injectBusinessDashboardFragment();
}
