/*
 * Contract that the generated component is cast to. start takes no activity argument.
 */
package app.hilt;

public interface LaunchActivityInjector {
   void start();
}
