package app.pin;

/**
 * Injector of one screen, implemented by the component through app.di2.SingletonComponentBase. Its Hilt fragment base calls inject() once, on first attach.
 */
public interface PinVerifyInjector {
    void inject();
}
