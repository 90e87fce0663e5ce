package app.tortenix.ui;

/** Injection entry point for {@link com.renreren.mahaepay_aeps.ui.cash.history.CashWithdrawalLimitHistoryFragment}. */
public interface TorteNixFragmentInjector {
    /**
     * Implemented by the generated component; the base fragment casts its component to this.
     */
    void inject();
}
