/*
 * A single argument-free callback, invoked through onEvent, with no result.
 */
package api.callbacks;

public interface FailureCallback {

    void onEvent();
}
