/*
 * Interface the insurance home base fragment casts its component to before injecting.
 */
package app.insurance2;

public interface InsuranceHomeInjector {
   void inject ();
}
