/*
 * Fragment base that ties its subclass to a lazily built dependency-injection component. On attach
 * it builds one context wrapper and rejects a second attach to a different activity. It then
 * injects through the component cast to GoldRegisterEntryPoint, at most once per instance. After
 * that, getContext, onGetLayoutInflater and the default view-model factory all go through the
 * component or its wrapper.
 */
package app.inject.gold;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.renreren.mahaepay_aeps.ui.gold.register.addBank.GoldRegisterAddBankFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class GoldRegisterFragmentBase extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
    /**
     * Kept for the life of the instance; onAttach(Activity) checks a new activity against it.
     */
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Not cleared on detach, so reattaching this instance skips injection.
     */
    public boolean injected = false;

    public GoldRegisterFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // An existing wrapper whose activity differs from the new one raises
        // IllegalStateException, so a retained fragment cannot move to a recreated activity.
        Preconditions.checkState(wrapper == null ||
                dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // onAttach(Activity) and onAttach(Context) share this flag, and it is set before the call, so whichever runs first injects
        // and the other skips.
        if (!this.injected) {
            this.injected = true;
            GoldRegisterEntryPoint entryPoint = (GoldRegisterEntryPoint) generatedComponent();
            GoldRegisterAddBankFragment fragment = (GoldRegisterAddBankFragment) this;
            entryPoint.injectGoldRegister();
        }
    }

    /**
     * When the host has an activity, androidx Fragment.onAttach(Context) itself calls
     * onAttach(Activity), which injects first; the check below then finds the flag set.
     */
    @Override
    public final void onAttach(Context context) {
        // super.onAttach(context) runs before initializeContext, which reads super.getContext() to build the wrapper.
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            GoldRegisterEntryPoint entryPoint = (GoldRegisterEntryPoint) generatedComponent();
            GoldRegisterAddBankFragment fragment = (GoldRegisterAddBankFragment) this;
            entryPoint.injectGoldRegister();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check is lock-free for the common case; the second, under componentLock, keeps
        // concurrent first callers from each creating a manager, and the volatile field makes the
        // stored manager visible to them.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeContext() {
        // The wrapper is created once; later calls keep it even if super.getContext() changes.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets DefaultViewModelFactories build the factory, given the superclass default as input.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * No-arg constructor, needed when the framework recreates the fragment.
     */
    public GoldRegisterFragmentBase() {
    }
}
