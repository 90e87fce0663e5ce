/*
 * Interface the Quaritec product base fragment casts its component to before injecting.
 */
package app.quaritec.product;

public interface QuaritecProductInjector {
   void inject ();
}
