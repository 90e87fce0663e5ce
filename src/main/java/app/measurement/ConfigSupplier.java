/*
 * Supplies ConfigValue objects by forwarding each provide call to a provider that the constructor
 * builds once, by wrapping a ConfigValueFactory in SupplierWrapper and then Suppliers.wrap.
 */
package app.measurement;

import common.Suppliers;

public final class ConfigSupplier implements Supplier<ConfigValue> {
    /**
     * This shared instance runs the wrapping chain once, when the class is initialised.
     */
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    public final Supplier<ConfigValue> provider;

    @Override
    public final ConfigValue provide() {
        ConfigValue configValue = provider.provide();
        return configValue;
    }

    public ConfigSupplier() {
        ConfigValueFactory configValueFactory = new ConfigValueFactory();
        SupplierWrapper wrapper = new SupplierWrapper<>(configValueFactory);
        this.provider = Suppliers.wrap(wrapper);
    }
}
