/*
 * Hilt base for VoterIDUploadFragment. It swaps the fragment's context and inflater for wrappers
 * bound to a lazily built FragmentComponentManager, hands view model creation to Hilt, and injects
 * members through VoterIDUploadInjector. Injection waits for onAttach and happens once, guarded by
 * the injected flag that both onAttach overloads share; getContext yields the cached wrapper only
 * after attach.
 */
package app.kyc.voter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.lead.kyc.address.voter.VoterIDUploadFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class VoterIDUploadFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public VoterIDUploadFragmentBase() {
        super();
    }

    public VoterIDUploadFragmentBase(int contentLayoutId) {
        // AndroidX's default onCreateView inflates this layout id, and it does so with the wrapped
        // inflater from onGetLayoutInflater.
        super(contentLayoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Compares against the wrapper saved by an earlier attach. Re-attaching to another
        // activity makes checkState throw IllegalStateException, while the first attach, with no
        // wrapper yet, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // Flag first, then inject: the block cannot run twice for one instance, whichever
            // overload reaches it.
            this.injected = true;
            // Only VoterIDUploadFragment may use this base.
            VoterIDUploadFragment fragment = (VoterIDUploadFragment) this;
            ((VoterIDUploadInjector) generatedComponent()).injectVoterIDUploadFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper only after super.onAttach has given the fragment its host context.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            VoterIDUploadFragment fragment = (VoterIDUploadFragment) this;
            ((VoterIDUploadInjector) generatedComponent()).injectVoterIDUploadFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Not cached: each call wraps the framework inflater anew.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        // Returns the same wrapper object on every call from the first attach on.
        return this.contextWrapper;
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    @Override
    public final Object generatedComponent() {
        // Unlocked fast path. Volatile guarantees that a fully constructed manager is seen, and
        // the locked re-check keeps creation to one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;
    public boolean injected = false;
}
