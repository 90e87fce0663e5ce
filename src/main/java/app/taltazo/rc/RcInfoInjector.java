/*
 * Single inject() hook the fragment base calls on first attach.
 */
package app.taltazo.rc;

public interface RcInfoInjector {
    void inject();
}
