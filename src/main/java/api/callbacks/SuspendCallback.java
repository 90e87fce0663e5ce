/*
 * One callback with no inputs and no return value, reached through onEvent.
 */
package api.callbacks;

public interface SuspendCallback {

    void onEvent();
}
