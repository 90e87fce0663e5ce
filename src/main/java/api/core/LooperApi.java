/*
 * Abstract source of a Looper, with a static registry of instances and legacy callback types that
 * extend the current connection interfaces.
 */
package api.core;

import android.os.Looper;

import api.connection.ConnectionCallbacks;
import api.connection.ConnectionFailedListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

@Deprecated
public abstract class LooperApi {
    /**
     * Backed by a WeakHashMap, so an entry disappears once its instance is otherwise unreachable
     * and collected.
     */
    public static final Set<LooperApi> instances = Collections.newSetFromMap(new WeakHashMap<>());

    public abstract Looper getLooper();

    @Deprecated
    public interface LegacyConnectionCallbacks extends ConnectionCallbacks {

    }

    @Deprecated
    public interface LegacyBaseCallbacks extends ConnectionFailedListener {

    }
}
