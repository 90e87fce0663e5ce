/*
 * Supplies ServiceData by wrapping a ServiceDataFactory in a SupplierWrapper and passing that to
 * Suppliers.memoize. get forwards to the memoized delegate, and the single INSTANCE shares one
 * delegate across callers.
 */
package app.measurement;

import suppliers.Suppliers;

public final class ServiceDataSupplier implements Supplier<ServiceData> {
    public static final ServiceDataSupplier INSTANCE = new ServiceDataSupplier();

    public final Supplier<ServiceData> delegate;

    public ServiceDataSupplier() {
        ServiceDataFactory factory = new ServiceDataFactory();
        SupplierWrapper wrapper = new SupplierWrapper<>(factory);
        this.delegate = Suppliers.memoize(wrapper);
    }

    @Override
    public final ServiceData get() {
        return this.delegate.get();
    }
}
