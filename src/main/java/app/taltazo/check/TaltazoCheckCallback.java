/*
 * TaltazoCheckFragmentBase casts its component to this type and calls injectTaltazoCheck once.
 */
package app.taltazo.check;

public interface TaltazoCheckCallback {
    void injectTaltazoCheck();
}
