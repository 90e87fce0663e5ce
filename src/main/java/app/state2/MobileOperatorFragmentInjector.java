/*
 * Entry point a fragment's component must implement to inject it.
 */
package app.state2;

public interface MobileOperatorFragmentInjector {
    void injectMobileOperatorFragment();
}
