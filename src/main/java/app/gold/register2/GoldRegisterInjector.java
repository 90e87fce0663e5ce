/*
 * A single no-argument call the generated component exposes for registration injection.
 */
package app.gold.register2;

public abstract interface GoldRegisterInjector {
  public abstract void injectGoldRegister();
}
