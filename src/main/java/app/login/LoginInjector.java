package app.login;

/**
 * The result of generatedComponent must implement this, or onAttach's cast throws.
 */
public interface LoginInjector {
    void inject();
}
