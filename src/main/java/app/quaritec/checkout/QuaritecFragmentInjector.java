/*
 * Component contract whose inject the fragment base calls on its first attach.
 */
package app.quaritec.checkout;

public interface QuaritecFragmentInjector {
    void inject();
}
