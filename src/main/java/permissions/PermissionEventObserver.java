/*
 * Requests tracked permissions when the lifecycle owner reaches one chosen event, skipping those
 * already granted; all other events are ignored.
 */
package permissions;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * Permission event observer in a lifecycle owner flow.
 */
public final class PermissionEventObserver implements LifecycleEventObserver {
    public final Lifecycle.Event event;
    /**
     * Kept as passed in, so the observer reads the caller's list when an event arrives.
     */
    public final List<? extends TrackedPermission> permissions;

    public PermissionEventObserver(Lifecycle.Event event, List<? extends TrackedPermission> permissions) {
        this.event = event;
        this.permissions = permissions;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Runs each time the owner reaches the chosen event, so a permission still not granted is
        // requested again then.
        if (event != this.event) {
            return;
        }

        for (final TrackedPermission permission : permissions) {
            // Request every permission that is not granted yet.
            if (!gk.f_2.H(permission.getStatus(), PermissionStatus.Granted.INSTANCE)){
                permission.launchRequest();
            }
        }
    }
}
