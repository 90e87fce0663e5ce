/*
 * Listener typed by a Result2 kind, told through onComplete with no arguments.
 */
package api.core;

public interface ResultListener<R extends Result2> {

    void onComplete();
}
