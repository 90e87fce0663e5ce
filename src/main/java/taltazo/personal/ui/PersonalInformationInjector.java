/*
 * Declares the single inject method, called on the cast generated component.
 */
package taltazo.personal.ui;

public interface PersonalInformationInjector {
    void inject();
}
