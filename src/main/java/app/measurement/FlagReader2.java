/*
 * Declares a single boolean isEnabled query, with the same shape as FlagReader.
 */
package app.measurement;

public interface FlagReader2 {

    boolean isEnabled();
}
