/*
 * A single no-argument call the generated component exposes for guardian registration injection.
 */
package app.gold.register2;

public abstract interface GoldRegisterGuardianInjector {
    public abstract void injectGoldRegisterGuardian();
}
