/*
 * Empty binder interface that tags the callback for info-window clicks on the map.
 */
package maps.ipc;

import android.os.IInterface;

public interface OnInfoWindowClickListener extends IInterface {
}
