/*
 * Anything that can report its outcome as a Status through getStatus.
 */
package api.core;

import com.google.android.gms.common.api.Status;

public interface Result2 {

    Status getStatus();
}
