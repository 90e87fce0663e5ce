/*
 * Component contract whose inject the fragment base calls once on attach.
 */
package app.intra.transfer;

public interface IntraTransferFragmentInjector {
    void inject();
}
