/*
 * Defines the no-argument inject hook used by the base fragment.
 */
package app.kyc.license;

public interface DrivingLicenseUploadEntryPoint {
    void injectDrivingLicenseUploadFragment();
}
