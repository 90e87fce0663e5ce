/*
 * Wires the store-image fragment into Hilt. The fragment owns one lazily created component manager
 * and one cached context wrapper. Whichever of the two onAttach calls runs first casts the
 * component to StoreImageInjector and calls it, and the injected flag stops the other from
 * repeating it. getContext, the layout inflater and the default view-model factory are all swapped
 * for Hilt-aware versions tied to this fragment.
 */
package app.kyc.store;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.store.StoreImageFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseStoreImageFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Cached for the fragment's lifetime and not reset on detach, which is why reattaching to
     * another activity is rejected.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * True from the first attach onward, even if the injector call then throws.
     */
    public boolean injected = false;

    public BaseStoreImageFragment() {
    }

    public BaseStoreImageFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // checkState throws IllegalStateException when a previously built wrapper belongs to a
        // different activity from the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            StoreImageInjector injector = (StoreImageInjector) generatedComponent();
            StoreImageFragment fragment = (StoreImageFragment) this;
            injector.injectStoreImage();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            StoreImageInjector injector = (StoreImageInjector)generatedComponent();
            StoreImageFragment fragment = (StoreImageFragment)this;
            injector.injectStoreImage();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated layouts see a context wrapper bound to this fragment rather than the bare
        // inflater context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Fast check without the lock. The second check under componentLock keeps a single manager
        // if threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() avoids a loop, since this class's getContext() calls
            // ensureContextWrapper.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Context getContext() {
        // Null whenever no host context exists, including after detachment.
        if (super.getContext() == null) {
            return null;
        }
        // Builds the wrapper here if nothing has called ensureContextWrapper yet.
        ensureContextWrapper();
        return contextWrapper;
    }
}
