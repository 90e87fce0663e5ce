/*
 * Contract that the store-image base fragment casts its Hilt component to on attach.
 */
package app.kyc.store;

public interface StoreImageInjector {
    void injectStoreImage();
}
