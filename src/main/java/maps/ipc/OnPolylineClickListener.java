/*
 * Empty binder interface that tags the callback for polyline clicks on the map.
 */
package maps.ipc;

import android.os.IInterface;

public interface OnPolylineClickListener extends IInterface {
}
