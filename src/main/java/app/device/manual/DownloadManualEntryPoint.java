/*
 * The no-argument inject hook the base fragment calls once.
 */
package app.device.manual;

public interface DownloadManualEntryPoint {
    void injectDownloadManualFragment();
}
