package app.lead.info;

/**
 * Injector of one screen, implemented by the component through app.di2.SingletonComponentBase. No Hilt base
 * in the tree casts to it yet, so it declares no inject method.
 */
public interface LeadInfoInjector {
}
