/*
 * Contract that the DTH recharge base fragment casts its component to and calls once.
 */
package app.dth.recharge;

public interface DthRechargeInjector {
    void injectDthRecharge();
}
