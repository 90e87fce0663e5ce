/*
 * Contract that returns a value of the type produced by the given Supplier.
 */
package app.util;

public interface Provider {

    public interface Supplier<T> {
        T get();
    }

    <T> T provide(Supplier<T> supplier);
}
