package app.kyc.ui;

/** Injects the members of the upload dashboard fragment. */
public interface UploadDashboardEntryPoint {
  /**
   * Called once per fragment instance, from its first onAttach.
   */
  void inject();
}
