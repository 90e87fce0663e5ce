/*
 * Abstract fragment base that lazily creates a Hilt FragmentComponentManager and wraps the
 * fragment's context with it. On attach, through either overload, it builds the wrapper from the
 * base context. Then, only the first time, it casts generatedComponent() to
 * MerchantSelectionEntryPoint and calls initialize(). Later attaches skip that step because the
 * injected flag stays true. Contexts returned by getContext and by the layout inflater are
 * wrapped, and view models come from Hilt's fragment factory layered over the default one. The
 * self-cast to CMSMerchantSelectionFragment means only that subclass can attach without a
 * ClassCastException.
 */
package app.cms.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.renreren.mahaepay_aeps.ui.cms.CMSMerchantSelectionFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.fragment.app.Fragment;

public abstract class HiltCmsMerchantSelectionFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Written once inside the lock below; volatile makes the first unlocked read see a complete
     * object.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public final Object componentLock = new Object();

    public HiltCmsMerchantSelectionFragment() {
        super();
    }

    public HiltCmsMerchantSelectionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while the manager is still null, and the second
        // check keeps a racing thread from replacing it.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * The wrapper is built once and then kept, so a later attach reuses the first one.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads the superclass context directly because this class's getContext() calls back
            // into this method.
            Context baseContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
        }
    }

    @Override
    public final Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, otherwise the
        // state check fails.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Flag flips before initialize(), so the call happens once per fragment instance, not once
        // per attach.
        if (!this.injected) {
            this.injected = true;
            MerchantSelectionEntryPoint entryPoint = (MerchantSelectionEntryPoint) this.generatedComponent();
            CMSMerchantSelectionFragment fragment = (CMSMerchantSelectionFragment) this;
            entryPoint.initialize();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload skips the same-activity check that the Activity overload performs.
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            MerchantSelectionEntryPoint entryPoint = (MerchantSelectionEntryPoint) this.generatedComponent();
            CMSMerchantSelectionFragment fragment = (CMSMerchantSelectionFragment) this;
            entryPoint.initialize();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made around this inflater instead of reusing contextWrapper, so
        // inflated views resolve against this fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
