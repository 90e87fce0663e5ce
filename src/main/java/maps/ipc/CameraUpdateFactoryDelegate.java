/*
 * Binder contract that turns a camera position into a wrapped camera update object, which the
 * remote map can later apply.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import wrapper.IObjectWrapper;

public interface CameraUpdateFactoryDelegate extends IInterface {
    IObjectWrapper newCameraUpdate(CameraPosition cameraPosition) throws RemoteException;
}
