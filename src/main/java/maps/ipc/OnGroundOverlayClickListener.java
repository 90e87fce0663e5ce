/*
 * Empty binder interface that tags the callback for ground-overlay clicks on the map.
 */
package maps.ipc;

import android.os.IInterface;

public interface OnGroundOverlayClickListener extends IInterface {
}
