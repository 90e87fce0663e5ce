/*
 * Exposes a config flag, built once from the default config source with default false, that says
 * whether instance id integration is disabled; reset does nothing.
 */
package app.measurement;

public final class InstanceIdFlag implements IntegrationControl {
    public static final ConfigFlag disableFlag;

    static {
        ConfigFlagFactory factory = new ConfigFlagFactory(ConfigSource.getDefault());
        disableFlag = (ConfigFlag) factory.createFlag("measurement.integration.disable_firebase_instance_id", false);
    }

    @Override
    public final boolean isInstanceIdDisabled() {
        return (Boolean) disableFlag.getValue();
    }

    @Override
    public final void reset() {
    }
}
