/*
 * Cast target of the generated fragment component, used to trigger injection.
 */
package aadhaar.upload.ui;

public interface AadhaarUploadEntryPoint {
    void injectAadhaarUpload();
}
