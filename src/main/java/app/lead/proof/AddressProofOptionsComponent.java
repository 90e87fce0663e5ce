/*
 * Declares the no-argument injection call that HiltAddressProofOptionsFragment makes once on
 * attach.
 */
package app.lead.proof;

public interface AddressProofOptionsComponent {
   void injectAddressProof();
}
