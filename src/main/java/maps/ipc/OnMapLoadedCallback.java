/*
 * Empty binder interface for map-loaded callbacks; it declares no methods.
 */
package maps.ipc;

import android.os.IInterface;

public interface OnMapLoadedCallback extends IInterface {
}
