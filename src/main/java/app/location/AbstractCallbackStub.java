/*
 * Settings callback stub that handles only transaction code 1: it decodes the SettingsResult,
 * delivers it to the SettingsCallbackListener's listener, then drops the listener.
 */
package app.location;

import android.os.Parcel;

import callback.ResultListener;

import locationapi.SettingsResult;

public abstract class AbstractCallbackStub extends SettingsCallbackStub implements SettingsCallback {
    // Transaction 1 hands the settings result to the listener once.
    @Override
    public final boolean handleTransaction(int id, Parcel parcel) {
        if (id != 1) {
            return false;
        }
        SettingsResult result = ParcelCodec.readOptional(parcel, SettingsResult.CREATOR);
        // Because of this cast, every concrete subclass must be a SettingsCallbackListener.
        ResultListener<SettingsResult> listener = ((SettingsCallbackListener) this).listener;
        listener.onResult(result);
        ((SettingsCallbackListener) this).listener = null;
        return true;
    }
}
