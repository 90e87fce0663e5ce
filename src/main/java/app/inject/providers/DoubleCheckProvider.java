/*
 * Makes any Module return one shared value; wrapProvider leaves an already wrapped provider as it
 * is instead of wrapping it twice.
 */
package app.inject.providers;

import binding.Module;

import errors.ErrorStatusMapper;

/**
 * Obtains the wrapped provider's value once, caches it and drops the provider.
 */
public final class DoubleCheckProvider<T> implements Module<T> {
    /**
     * A unique sentinel rather than null, so a provider result of null is cached like any other
     * value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Module<T> provider;

    public DoubleCheckProvider(Module<T> provider) {
        this.provider = provider;
    }

    public static <P extends Module<T>, T> Module<T> wrapProvider(P provider) {
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        return new DoubleCheckProvider<>(provider);
    }

    public static Object checkResult(Object result, Object newResult) {
        if ((result != UNINITIALIZED) && (result != newResult)) {
            throw new IllegalStateException(
                    ErrorStatusMapper.format(
                            "Scoped provider was invoked recursively returning"
                                    + " different results: ",
                            result,
                            " & ",
                            newResult,
                            ". This is likely due to a circular dependency."));
        }
        return newResult;
    }

    @Override
    public final T get() {
        Object returnValue = instance;
        if (returnValue == UNINITIALIZED) {
            synchronized (this) {
                returnValue = instance;
                if (returnValue == UNINITIALIZED) {
                    // Monitors are reentrant, so a recursive get from inside this call can store a
                    // value first; checkResult then throws if the two differ, for example inner A
                    // and outer B.
                    returnValue = provider.get();
                    checkResult(instance, returnValue);
                    instance = returnValue;
                    // Released after the first value so the provider can be garbage collected.
                    provider = null;
                }
            }
        }
        return (T) returnValue;
    }
}
