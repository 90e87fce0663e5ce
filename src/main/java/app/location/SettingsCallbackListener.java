/*
 * Settings callback that holds the listener meant to receive one SettingsResult; construction
 * rejects a null listener.
 */
package app.location;

import callback.ResultListener;

import common.ArgumentChecks;

import locationapi.SettingsResult;

public final class SettingsCallbackListener extends AbstractCallbackStub {
    /**
     * Not final because AbstractCallbackStub sets it to null after delivery.
     */
    public ResultListener<SettingsResult> listener;

    public SettingsCallbackListener(ResultListener<SettingsResult> listener) {
        ArgumentChecks.checkArgument(listener != null, "listener can't be null.");
        this.listener = listener;
    }
}
