package addcredit;

/** Injects the members of the add-credit fragment. */
public interface AddCreditEntryPoint {
  /**
   * Called once per fragment instance, from its first onAttach.
   */
  void inject();
}
