/*
 * Cast target for HomeFragmentBase's component; its one method injects HomeFragment.
 */
package app.balance.ui;

public interface HomeInjector {
  void injectHomeFragment();
}
