/*
 * Empty binder interface that tags the callback for taps on the my-location dot.
 */
package maps.ipc;

import android.os.IInterface;

public interface OnMyLocationClickListener extends IInterface {
}
