/*
 * Reports through isEnabled the current Boolean value of one static config flag, created once from
 * the default config source by passing true to createFlag.
 */
package app.measurement;

public final class ClientPropertiesFlag implements SyntheticDataFlag {

    public static final ConfigFlag nonNullOrigin = (ConfigFlag) new ConfigFlagFactory(ConfigSource.getDefault()).createFlag("measurement.client.properties.non_null_origin", true);

    @Override
    public final boolean isEnabled() {
        return ((Boolean) nonNullOrigin.getValue()).booleanValue();
    }
}
