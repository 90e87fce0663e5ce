package app.main;

/**
 * Injector of one screen, implemented by the component through app.di2.AppComponentBase. No Hilt base
 * in the tree casts to it yet, so it declares no inject method.
 */
public interface MainActivityInjector {
}
