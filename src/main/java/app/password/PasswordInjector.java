package app.password;

/**
 * The component returned by ChangePasswordFragmentBase.generatedComponent() is cast to this to
 * inject ChangePasswordFragment.
 */
public interface PasswordInjector {
    void inject();
}
