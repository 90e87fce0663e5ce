package app.umang;

/**
 * UmangFragmentBase casts its generated component (FragmentC) to this type before injecting.
 */
public interface UmangFragmentInjector {
    void injectUmangFragment();
}
