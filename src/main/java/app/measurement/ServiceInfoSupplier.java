/*
 * Shared singleton Supplier of IntegrationControl. Its constructor wraps a new InstanceIdFlag in a
 * SupplierWrapper and then util.Suppliers.wrap, and get returns that delegate's result.
 */
package app.measurement;

public final class ServiceInfoSupplier implements Supplier<IntegrationControl> {

    public static final ServiceInfoSupplier INSTANCE = new ServiceInfoSupplier();
    public final Supplier<IntegrationControl> delegate;

    public ServiceInfoSupplier() {
        InstanceIdFlag instanceIdFlag = new InstanceIdFlag();
        SupplierWrapper wrapper = new SupplierWrapper<>(instanceIdFlag);
        this.delegate = util.Suppliers.wrap(wrapper);
    }

    @Override
    public final IntegrationControl get() {
        return this.delegate.get();
    }
}
