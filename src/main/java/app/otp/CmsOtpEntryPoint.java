package app.otp;

/** Injects the members of the CMS OTP fragment. */
public interface CmsOtpEntryPoint {
  /**
   * Called once per fragment instance, from its first onAttach.
   */
  void inject();
}
