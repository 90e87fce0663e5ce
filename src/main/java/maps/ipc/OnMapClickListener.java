/*
 * Empty binder interface for map click listeners; it declares no methods.
 */
package maps.ipc;

import android.os.IInterface;

public interface OnMapClickListener extends IInterface {
}
