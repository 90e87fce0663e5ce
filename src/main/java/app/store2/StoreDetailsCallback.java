/*
 * StoreDetailsFragmentBase casts its component to this type and calls onStoreDetails once.
 */
package app.store2;

public interface StoreDetailsCallback {
    void onStoreDetails();
}
