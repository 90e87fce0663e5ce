/*
 * Empty binder interface that tags the callback for marker drag events on the map.
 */
package maps.ipc;

import android.os.IInterface;

public interface OnMarkerDragListener extends IInterface {
}
