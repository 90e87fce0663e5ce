/*
 * A single no-argument call the generated component exposes for registration success injection.
 */
package app.gold.register2;

public abstract interface GoldRegistrationSuccessInjector {
  public abstract void injectGoldRegistrationSuccess();
}
