package app.intra.transfer;

import com.renreren.mahaepay_aeps.ui.intra.IntraTransferFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Supplies a Hilt context wrapper and component to the fragment, and injects it once on whichever
 * of E or F runs first.
 */
public abstract class IntraTransferFragmentBase extends androidx.fragment.app.n implements vo.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final java.lang.Object componentLock = new java.lang.Object();

    public boolean injected = false;

    public IntraTransferFragmentBase() {
        super();
    }

    public IntraTransferFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void E(android.app.Activity activity) {
        this.b0_3 = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or when the wrapper's activity is this
        // one. Attaching to another activity makes it false.
        cn.b_2.F(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        // The injected flag keeps inject to a single run even when both E and F are called.
        if (!(this.injected)) {
            this.injected = true;
            IntraTransferFragmentInjector intraTransferFragmentInjector = (IntraTransferFragmentInjector) this.b();
            // Checks at runtime that this base belongs to the expected fragment.
            final IntraTransferFragment intraTransferFragment = (IntraTransferFragment) this;
            intraTransferFragmentInjector.inject();
        }
    }

    @Override
    public final void F(android.content.Context context) {
        super.F(context);
        this.ensureContext();
        if (!(this.injected)) {
            this.injected = true;
            IntraTransferFragmentInjector intraTransferFragmentInjector = (IntraTransferFragmentInjector) this.b();
            final IntraTransferFragment intraTransferFragment = (IntraTransferFragment) this;
            intraTransferFragmentInjector.inject();
        }
    }

    @Override
    public final android.view.LayoutInflater L(final android.os.Bundle bundle) {
        // Builds a fresh wrapper on every call; the cached contextWrapper is not used here.
        return android.view.LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(super.L(bundle), this));
    }

    @Override
    public final java.lang.Object b() {
        // Double-checked locking. componentManager is volatile so a thread that skips the lock
        // never sees a partly built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContext() {
        // Built once from the base context present at the first call and kept afterwards.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.n(), this);
        }
    }

    @Override
    public final android.content.Context n() {
        // Null only before any context or wrapper exists. Otherwise it always returns the wrapper,
        // even if the base context is gone later.
        if (super.n() == null && contextWrapper == null) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.o0.b_2 d() {
        return to.a_2.b(this, super.d());
    }
}
