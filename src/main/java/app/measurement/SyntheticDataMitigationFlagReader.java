/*
 * Reports whether synthetic-data mitigation is on by reading a boolean ConfigFlag created once at
 * class load, with a default of false.
 */
package app.measurement;

public final class SyntheticDataMitigationFlagReader implements FlagReader {
    public static final ConfigFlag SYNTHETIC_DATA_FLAG;

    @Override
    public final boolean isEnabled() {
        ConfigFlag configFlag = SYNTHETIC_DATA_FLAG;
        Object obj = configFlag.getValue();
        // The value is cast to Boolean and unboxed, so a null or non-Boolean value throws here.
        return (Boolean) obj;
    }

    static {
        ConfigFlagFactory configFlag = new ConfigFlagFactory(ConfigSource.create());
        ConfigFlag configFlagBoolean = (ConfigFlag) configFlag.createFlag("measurement.collection.synthetic_data_mitigation", false);
        ConfigFlag configFlag1 = configFlagBoolean;
        SYNTHETIC_DATA_FLAG = configFlag1;
    }
}
