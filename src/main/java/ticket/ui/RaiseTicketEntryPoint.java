package ticket.ui;

/** Injects the members of the raise-ticket fragment. */
public interface RaiseTicketEntryPoint {
  /**
   * Called once per fragment instance, from its first onAttach.
   */
  void inject();
}
