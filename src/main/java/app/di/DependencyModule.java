/*
 * Supplies kotlinx Dispatchers.Default as a CoroutineDispatcher, through the static
 * provideDefault() and through a Dagger Factory whose get() delegates to it.
 */
package app.di;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import java.util.Objects;

public final class DependencyModule implements Factory<CoroutineDispatcher> {
    public static CoroutineDispatcher provideDefault() {
        CoroutineDispatcher binding = Dispatchers.getDefault();
        // Fails with NullPointerException instead of returning null.
        Objects.requireNonNull(binding, "Cannot return null from a non-@Nullable @Provides method");
        return binding;
    }

    @Override
    public CoroutineDispatcher get() {
        return provideDefault();
    }
}
