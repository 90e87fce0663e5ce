/*
 * Declares the argument-free inject call made on the generated component.
 */
package app.credit.request;

public interface RequestCreditInjector {
    void inject();
}
