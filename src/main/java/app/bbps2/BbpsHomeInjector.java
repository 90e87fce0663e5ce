/*
 * Declares the single injection call that HiltBbpsHomeFragment makes once, on first attach.
 */
package app.bbps2;

public interface BbpsHomeInjector {
    void inject2();
}
