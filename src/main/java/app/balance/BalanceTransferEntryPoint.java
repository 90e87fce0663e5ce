package app.balance;

/**
 * The component returned by BalanceTransferFragmentBase.generatedComponent() is cast to this to
 * inject.
 */
public interface BalanceTransferEntryPoint {
    void inject();
}
