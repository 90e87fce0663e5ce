/*
 * A single no-argument call the generated component exposes for collect money injection.
 */
package app.collect.money;

public abstract interface CollectMoneyInjector {
    public abstract void injectCollectMoney();
}
