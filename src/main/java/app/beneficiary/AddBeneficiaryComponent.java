/*
 * Declares the no-argument inject call that InjectableAddBeneficiaryFragment makes on its first
 * attach.
 */
package app.beneficiary;

public interface AddBeneficiaryComponent {
   void inject();
}
