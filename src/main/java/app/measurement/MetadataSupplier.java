/*
 * Supplies Metadata by wrapping a MetadataFactory in a SupplierWrapper and passing that to
 * Suppliers.memoize. get forwards to the memoized delegate, and the single INSTANCE shares one
 * delegate across callers.
 */
package app.measurement;

import suppliers.Suppliers;

public final class MetadataSupplier implements Supplier<Metadata> {
    public static final MetadataSupplier INSTANCE = new MetadataSupplier();

    public final Supplier<Metadata> delegate;

    public MetadataSupplier() {
        MetadataFactory factory = new MetadataFactory();
        SupplierWrapper wrapper = new SupplierWrapper<>(factory);
        this.delegate = Suppliers.memoize(wrapper);
    }

    @Override
    public final Metadata get() {
        return this.delegate.get();
    }
}
