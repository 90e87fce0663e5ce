/*
 * Empty binder interface that tags the callback for circle clicks on the map.
 */
package maps.ipc;

import android.os.IInterface;

public interface OnCircleClickListener extends IInterface {
}
