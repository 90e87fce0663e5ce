package maps.ipc;

import android.os.IInterface;

public interface OnIndoorStateChangeListener extends IInterface {
}
