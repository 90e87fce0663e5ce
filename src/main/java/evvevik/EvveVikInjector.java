/*
 * Injection callback that EvveVikFragmentBase calls on its cast component.
 */
package evvevik;

public interface EvveVikInjector  {
  void injectEvveVik();
}
