package app.esign;

/** Injection entry point for {@link com.renreren.mahaepay_aeps.ui.lead.esign.option.ESignOptionsFragment}. */
public interface ESignOptionsFragmentInjector {
    /**
     * Implemented by the generated component; the base fragment casts its component to this.
     */
    void inject();
}
