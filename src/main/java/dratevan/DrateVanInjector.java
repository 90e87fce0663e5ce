/*
 * Method the fragment base calls after casting its component to this type.
 */
package dratevan;

public interface DrateVanInjector  {
  void injectRetailerTransactionHistory();
}
