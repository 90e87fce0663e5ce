package app.lorlenor;

public interface FragmentInjector {
  /**
   * The component returned by LorleNorFragmentBase.generatedComponent() is cast to this to
   * inject.
   */
  void injectLorleNorFragment();
}
