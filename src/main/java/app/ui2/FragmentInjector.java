package app.ui2;

public interface FragmentInjector {
    /**
     * Takes no argument, and InjectableFragment calls it at most once per fragment instance.
     */
    void inject();
}
