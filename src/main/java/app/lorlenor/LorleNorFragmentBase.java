/*
 * Ties LorleNorFragment to Hilt through one FragmentComponentManager per instance, made on the
 * first generatedComponent() call. Context, inflater and default view model factory are all
 * replaced by Hilt-aware versions, and onAttach reaches injection by casting the component to
 * FragmentInjector. The contextWrapper field must be built after super.onAttach, because it wraps
 * super.getContext().
 */
package app.lorlenor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.dmt.dashboard.LorleNorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for LorleNorFragment. It wraps the fragment context and runs member injection
 * once, on first attach.
 */
public abstract class LorleNorFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public LorleNorFragmentBase() {
        super();
    }

    public LorleNorFragmentBase(int contentLayoutId) {
        // With a nonzero id, AndroidX's default onCreateView inflates this layout itself.
        super(contentLayoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the framework default as its delegate, so
        // ViewModelProvider lookups without an explicit factory go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // checkState throws IllegalStateException only when an earlier wrapper exists and belongs
        // to a different activity; the first attach and same-activity re-attaches pass.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // injected is raised before the cast and the inject call, keeping injection to a single
        // run per instance.
        if (!this.injected) {
            this.injected = true;
            // Only LorleNorFragment may use this base.
            LorleNorFragment fragment = (LorleNorFragment) this;
            ((FragmentInjector) generatedComponent()).injectLorleNorFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Does nothing if the wrapper already exists, for example when either overload built it
        // earlier.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            LorleNorFragment fragment = (LorleNorFragment) this;
            ((FragmentInjector) generatedComponent()).injectLorleNorFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Makes a new wrapper on each call, so views inflated with it get a context bound to this
        // fragment.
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
        return this.contextWrapper;
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock; volatile is what lets the lock-free first
        // read see a complete manager.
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
