/*
 * Declares a single isEnabled query; SyntheticDataSupplier hands out values of this type.
 */
package app.measurement;

public interface SyntheticDataFlag {
    boolean isEnabled();
}
