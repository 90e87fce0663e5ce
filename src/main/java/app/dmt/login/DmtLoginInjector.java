/*
 * Interface the DMT login base fragment casts its component to before injecting.
 */
package app.dmt.login;

public interface DmtLoginInjector {
   void inject ();
}
