package forgotpassword;

/** Injects the members of the forgot-password fragment. */
public interface ForgotPasswordEntryPoint {
  /**
   * Called once per fragment instance, from its first onAttach.
   */
  void inject();
}
