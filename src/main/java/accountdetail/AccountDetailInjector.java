/*
 * Single inject() hook that the fragment base calls on first attach.
 */
package accountdetail;

public interface AccountDetailInjector {
    void inject();
}
