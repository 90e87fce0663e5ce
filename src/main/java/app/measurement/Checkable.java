/*
 * Interface for objects that can report whether they are ready.
 */
package app.measurement;

public interface Checkable {

    public boolean isReady();
}
