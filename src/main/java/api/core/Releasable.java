/*
 * Declares a single release method with no arguments and no result.
 */
package api.core;

public interface Releasable {

    void release();
}
