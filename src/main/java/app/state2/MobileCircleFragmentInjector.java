/*
 * Entry point a fragment's component must implement to inject it.
 */
package app.state2;

public interface MobileCircleFragmentInjector {
    void injectMobileCircleFragment();
}
