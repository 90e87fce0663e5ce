/*
 * Contract that the khata dashboard base fragment casts its component to and calls once.
 */
package app.callbacks;

public interface KhataDashboardInjector {
    void injectKhataDashboard();
}
