/*
 * Links DmtReceiptFragment to Hilt. A FragmentComponentManager is built lazily and supplies the
 * component, the context wrapper is built once from the host context, and the view-model factory
 * and layout inflater go through Hilt. The first attach makes the context wrapper and runs the
 * component's inject. The fields contextWrapper, componentManager and injected are the state
 * shared across these calls.
 */
package app.dmt.receipt;

import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Supplies a Hilt context wrapper and component to the fragment, and injects it once on whichever
 * of onAttach(Activity) or onAttach(Context) runs first.
 */
public abstract class DmtReceiptFragmentBase extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Made once by ensureContext and returned by getContext; onAttach(Activity) also uses it to
     * check that a later attach is to the same activity.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile, so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final java.lang.Object componentLock = new java.lang.Object();

    /**
     * Set before inject runs and never reset here, so a fragment is injected at most once.
     */
    public boolean injected = false;

    public DmtReceiptFragmentBase() {
        super();
    }

    public DmtReceiptFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on the first attach, when wrapper is null, and throws IllegalStateException if a
        // later attach is to another activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        // The injected flag keeps inject to a single run even when both onAttach(Activity) and onAttach(Context) are called.
        if (!(this.injected)) {
            this.injected = true;
            // Throws ClassCastException if the component does not implement
            // DmtReceiptFragmentInjector.
            DmtReceiptFragmentInjector dmtReceiptFragmentInjector = (DmtReceiptFragmentInjector) this.generatedComponent();
            // Checks at runtime that this base belongs to the expected fragment.
            final DmtReceiptFragment dmtReceiptFragment = (DmtReceiptFragment) this;
            dmtReceiptFragmentInjector.inject();
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        this.ensureContext();
        if (!(this.injected)) {
            this.injected = true;
            DmtReceiptFragmentInjector dmtReceiptFragmentInjector = (DmtReceiptFragmentInjector) this.generatedComponent();
            final DmtReceiptFragment dmtReceiptFragment = (DmtReceiptFragment) this;
            dmtReceiptFragmentInjector.inject();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(final android.os.Bundle bundle) {
        // Inflated views get a Hilt-wrapped context rather than the plain one.
        return android.view.LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final java.lang.Object generatedComponent() {
        // Double-checked locking: only the first callers take the lock, and the second check stops
        // two threads from each building a manager.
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
        if (contextWrapper == null) {
            // Uses super.getContext because this class's getContext calls ensureContext, and
            // calling it here would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final android.content.Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory through Hilt, passing the fragment's own factory as the
        // delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
