/*
 * Cast target for VoterIDUploadFragmentBase's component; calling its method injects the fragment.
 */
package app.kyc.voter;

public interface VoterIDUploadInjector {
  void injectVoterIDUploadFragment();
}
