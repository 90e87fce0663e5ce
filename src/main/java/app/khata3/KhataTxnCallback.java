/*
 * KhataTxnFragmentBase casts its component to this type and calls injectTxn once.
 */
package app.khata3;

public interface KhataTxnCallback {
    void injectTxn();
}
