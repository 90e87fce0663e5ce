/*
 * Empty binder interface that InfoWindowAdapterStub implements; it declares no methods of its own.
 */
package maps.ipc;

import android.os.IInterface;

public interface InfoWindowAdapter extends IInterface {
}
