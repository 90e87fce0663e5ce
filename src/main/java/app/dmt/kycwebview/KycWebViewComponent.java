/*
 * Declares the no-argument injection call that HiltKycWebViewFragment makes once on attach.
 */
package app.dmt.kycwebview;

public interface KycWebViewComponent {
   void injectKycWebView();
}
