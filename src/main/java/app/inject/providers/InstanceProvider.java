package app.inject.providers;

import binding.Module;

/**
 * A provider that always returns the instance it was created with.
 *
 * @param <T> The type of provided instance
 */
public final class InstanceProvider<T> implements Module<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        // This returns the same reference on every call, including null if the provider was built
        // with null.
        return instance;
    }
}
