/*
 * Declares the no-argument injection call that HiltPOSSuccessFragment makes once on attach.
 */
package app.pos2;

public interface POSSuccessComponent {
   void injectPOSSuccess();
}
