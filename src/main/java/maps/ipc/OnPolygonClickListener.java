/*
 * Empty binder interface that tags the callback for polygon clicks on the map.
 */
package maps.ipc;

import android.os.IInterface;

public interface OnPolygonClickListener extends IInterface {
}
