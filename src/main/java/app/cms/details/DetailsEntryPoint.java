/*
 * Declares the single no-argument inject() call the details fragment base makes on its component.
 */
package app.cms.details;

public interface DetailsEntryPoint {
    void inject();
}
