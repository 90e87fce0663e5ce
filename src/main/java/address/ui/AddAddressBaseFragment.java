/*
 * Gives the concrete subclass a Hilt component and a wrapped context. On the first attach it
 * builds the context wrapper and lazily creates a FragmentComponentManager. It then casts that
 * component to AddAddressEntryPoint and calls injectAddAddressFragment once. getContext and
 * onGetLayoutInflater hand out contexts wrapped for this fragment, and the ViewModel factory goes
 * through DefaultViewModelFactories. The contextWrapper, componentManager and injected fields are
 * set on first use, and no method here resets them.
 */
package address.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.quaritec.address.AddAddressFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AddAddressBaseFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Built lazily in generatedComponent; volatile so a thread that skips the lock still sees a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Set on the first onAttach of either overload, so the inject call runs once per instance,
     * even across a detach and reattach.
     */
    public boolean injected;

    public AddAddressBaseFragment() {
        injected = false;
    }

    public AddAddressBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        boolean contextMatches = false;

        // On a first attach contextWrapper is null, so the check passes. If a wrapper built for
        // activity A exists and the fragment is attached to activity B, findActivity yields A,
        // contextMatches stays false and checkState throws.
        if (fragmentContextWrapper == null ||
                FragmentComponentManager.findActivity(fragmentContextWrapper) == activity) {
            contextMatches = true;
        }

        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments " +
                "should not be retained.");
        createContextWrapper();
        if (!injected) {
            injected = true;
            AddAddressEntryPoint entryPoint = (AddAddressEntryPoint) generatedComponent();
            // Fails fast if this base is not the concrete fragment it was generated for.
            AddAddressFragment fragment = (AddAddressFragment) this;
            entryPoint.injectAddAddressFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();
        if (!injected) {
            injected = true;
            AddAddressEntryPoint entryPoint = (AddAddressEntryPoint) generatedComponent();
            // Fails fast if this base is not the concrete fragment it was generated for.
            AddAddressFragment fragment = (AddAddressFragment) this;
            entryPoint.injectAddAddressFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater's context through FragmentComponentManager, so views inflated with
        // it get this fragment's wrapper rather than the bare host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked null test avoids taking the lock once the manager exists, and the second
        // test under componentLock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void createContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
