/*
 * Cast target for QrFragmentBase's component; its method injects QrFragment.
 */
package app.qr;

public interface QrInjector {
  void injectQrFragment();
}
