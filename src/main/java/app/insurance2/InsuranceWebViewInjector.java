/*
 * Interface the insurance web view base fragment casts its component to before injecting.
 */
package app.insurance2;

public interface InsuranceWebViewInjector {
   void inject ();
}
