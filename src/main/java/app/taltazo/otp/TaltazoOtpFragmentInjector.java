package app.taltazo.otp;

/** Injection entry point for {@link com.renreren.mahaepay_aeps.ui.taltazo.otp.TaltazoOtpFragment}. */
public interface TaltazoOtpFragmentInjector {
    /**
     * Implemented by the generated component; the base fragment casts its component to this.
     */
    void inject();
}
