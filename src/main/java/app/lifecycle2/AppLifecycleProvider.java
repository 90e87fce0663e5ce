/*
 * LifecycleOwner exposed through the static instance field. getLifecycle reads
 * LifecycleHolder.lifecycle on every call instead of storing a lifecycle of its own.
 */
package app.lifecycle2;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleProvider implements LifecycleOwner {

    public static final AppLifecycleProvider instance = new AppLifecycleProvider();

    @NonNull
    @Override
    public final Lifecycle getLifecycle() {
        return LifecycleHolder.lifecycle;
    }
}
