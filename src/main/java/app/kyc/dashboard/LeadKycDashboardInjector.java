/*
 * Interface the lead KYC dashboard base fragment casts its component to before injecting.
 */
package app.kyc.dashboard;

public interface LeadKycDashboardInjector {
   void inject ();
}
