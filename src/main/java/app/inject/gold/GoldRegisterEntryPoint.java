/*
 * Generated fragment component is cast to this to inject its fragment.
 */
package app.inject.gold;

public interface GoldRegisterEntryPoint {
    void injectGoldRegister();
}
