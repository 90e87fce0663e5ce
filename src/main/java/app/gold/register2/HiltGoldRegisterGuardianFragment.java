/*
 * The fragment gets a Hilt-aware Context and a Hilt view model factory. Each attach callback first
 * builds the context wrapper through injectIfNeeded(), then requests injection from the component
 * that generatedComponent() creates lazily. getContext() and onGetLayoutInflater() hand out
 * wrapped contexts, and these paths share the wrapper, the component manager and the injected
 * flag.
 */
package app.gold.register2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegisterGuardianFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base for the guardian registration fragment. It wraps the fragment's Context for inflation
 * and injects once, on whichever of onAttach(Activity) or onAttach(Context) runs first.
 */
public abstract class HiltGoldRegisterGuardianFragment extends androidx.fragment.app.Fragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built once from super.getContext() and reused afterwards; onAttach(Activity) checks it
     * against the newly attached activity.
     */
    public ContextWrapper fragmentContextWrapper;

    /**
     * Volatile so that the double-checked creation in generatedComponent() hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContextWrapper;
        // On a later attach the stored wrapper must resolve to this same activity; otherwise
        // checkState throws with this message instead of reusing a wrapper over the old activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Both onAttach(Activity) and onAttach(Context) may run, and only the first one injects.
        if (!injected) {
            injected = true;
            GoldRegisterGuardianInjector injector = (GoldRegisterGuardianInjector) generatedComponent();
            // checks that this is the fragment being injected
            GoldRegisterGuardianFragment fragment = (GoldRegisterGuardianFragment) this;
            injector.injectGoldRegisterGuardian();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike onAttach(Activity), this overload does not check the stored wrapper against the
        // attached context.
        injectIfNeeded();
        if (!injected) {
            injected = true;
            GoldRegisterGuardianInjector injector = (GoldRegisterGuardianInjector) generatedComponent();
            // checks that this is the fragment being injected
            GoldRegisterGuardianFragment fragment = (GoldRegisterGuardianFragment) this;
            injector.injectGoldRegisterGuardian();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped as well, so views this fragment inflates get a context
        // tied to the fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second check inside the lock
        // stops two threads from each creating a manager.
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
     * Despite its name, this only builds the Context wrapper; injection itself happens in the
     * onAttach overloads.
     */
    public final void injectIfNeeded() {
        if (this.fragmentContextWrapper == null) {
            // This uses super.getContext(), because this.getContext() would call this method again and recurse.
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        } else {
            injectIfNeeded();
            return this.fragmentContextWrapper;
        }
    }

    public HiltGoldRegisterGuardianFragment() {
        super();
    }

    public HiltGoldRegisterGuardianFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed to Hilt, which returns the factory this fragment's view
        // models are created from.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
