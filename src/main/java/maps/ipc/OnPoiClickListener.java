/*
 * Empty binder interface that tags the callback for point-of-interest clicks.
 */
package maps.ipc;

import android.os.IInterface;

public interface OnPoiClickListener extends IInterface {
}
