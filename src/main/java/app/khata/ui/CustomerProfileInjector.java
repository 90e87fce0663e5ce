/*
 * Declares the single no-argument injection call that the customer profile base makes on its
 * component.
 */
package app.khata.ui;

public interface CustomerProfileInjector {
    void injectCustomerProfile();
}
