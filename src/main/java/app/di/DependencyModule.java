package app.di;

import dispatchers.Constants;
import dispatchers.DispatcherProvider;

import inject.Module;
import scheduling.Binding;

import java.util.Objects;

public final class DependencyModule implements Module {
    public static DispatcherProvider provideDefault() {
        Binding binding = Constants.defaultBinding;
        // Throws NullPointerException when the default binding is unset, so null is never handed
        // to callers.
        Objects.requireNonNull(binding, "Cannot return null from a non-@Nullable @Provides method");
        return binding;
    }
}
