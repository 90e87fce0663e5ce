/*
 * Holds the single inject hook the base fragment calls on attach.
 */
package app.dmt.banklimit;

public interface DmtBankLimitEntryPoint {
    void injectDmtBankLimitFragment();
}
