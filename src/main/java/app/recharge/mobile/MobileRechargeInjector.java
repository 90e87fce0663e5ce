/*
 * Declares the single argument-free injection call that the mobile recharge base makes on its
 * component.
 */
package app.recharge.mobile;

public interface MobileRechargeInjector {
    void injectMobileRecharge();
}
