/*
 * Toggles for the remote map's on-screen controls and gestures. Each takes one boolean and crosses
 * the binder, so any of them may throw RemoteException. setAllGesturesEnabled sits beside separate
 * setters for the rotate, scroll, tilt and zoom gestures.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
    void setAllGesturesEnabled(boolean enabled) throws RemoteException;
    void setCompassEnabled(boolean enabled) throws RemoteException;
    void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException;
    void setMapToolbarEnabled(boolean enabled) throws RemoteException;
    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;
    void setRotateGesturesEnabled(boolean enabled) throws RemoteException;
    void setScrollGesturesEnabled(boolean enabled) throws RemoteException;
    void setTiltGesturesEnabled(boolean enabled) throws RemoteException;
    void setZoomControlsEnabled(boolean enabled) throws RemoteException;
    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;
}
