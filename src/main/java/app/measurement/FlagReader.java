/*
 * Declares one boolean query, isEnabled, which SyntheticDataMitigationFlagReader implements by
 * reading a configuration flag.
 */
package app.measurement;

public interface FlagReader {
    boolean isEnabled();
}
