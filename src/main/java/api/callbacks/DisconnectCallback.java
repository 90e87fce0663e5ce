/*
 * Declares one callback that takes no arguments and returns nothing, fired through onEvent.
 */
package api.callbacks;

public interface DisconnectCallback {

    void onEvent();
}
