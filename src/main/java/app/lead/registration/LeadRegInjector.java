/*
 * Declares the one argument-free injection call that the lead registration base makes on its
 * component.
 */
package app.lead.registration;

public interface LeadRegInjector {
    void injectLeadReg();
}
