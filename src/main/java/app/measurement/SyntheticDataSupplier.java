/*
 * Supplies SyntheticDataFlag values by forwarding each provide call to a provider built once from
 * ClientPropertiesFlag through SupplierWrapper and Suppliers.wrap.
 */
package app.measurement;

import common.Suppliers;

public final class SyntheticDataSupplier implements Supplier {
    /**
     * Building this shared instance runs the wrapping chain once, when the class is initialised.
     */
    public static final SyntheticDataSupplier INSTANCE = new SyntheticDataSupplier();
    public final Supplier<SyntheticDataFlag> provider;

    public SyntheticDataSupplier() {
        ClientPropertiesFlag clientPropertiesFlag = new ClientPropertiesFlag();
        SupplierWrapper wrapper = new SupplierWrapper<>(clientPropertiesFlag);
        this.provider = Suppliers.wrap(wrapper);
    }

    @Override
    public final SyntheticDataFlag provide() {
        SyntheticDataFlag synthetic = provider.provide();
        return synthetic;
    }
}
