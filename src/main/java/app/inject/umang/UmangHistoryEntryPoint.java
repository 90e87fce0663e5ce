/*
 * Injection hook the generated fragment component is cast to on attach.
 */
package app.inject.umang;

public interface UmangHistoryEntryPoint {
    void injectUmangHistory();
}
