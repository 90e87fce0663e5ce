/*
 * Callback the fragment base reaches by casting its component to this type.
 */
package brilavex;

public interface BrilaVexInjector  {
  void injectBrilaVexAmount();
}
