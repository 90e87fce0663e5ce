/*
 * AddBankFragmentBase casts its component to this type and calls inject on first attach.
 */
package app.addbank;

public interface AddBankCallback {
    void inject();
}
