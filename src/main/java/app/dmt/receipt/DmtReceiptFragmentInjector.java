/*
 * Component contract whose inject the fragment base calls on its first attach.
 */
package app.dmt.receipt;

public interface DmtReceiptFragmentInjector {
    void inject();
}
