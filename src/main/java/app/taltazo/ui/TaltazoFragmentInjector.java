/*
 * Entry point a fragment's component must implement to inject it.
 */
package app.taltazo.ui;

public interface TaltazoFragmentInjector {
    void injectTaltazoFragment();
}
