/*
 * Reports whether a feature is on through one boolean check.
 */
package app.measurement;

public interface FlagProvider {
    boolean isEnabled();
}
