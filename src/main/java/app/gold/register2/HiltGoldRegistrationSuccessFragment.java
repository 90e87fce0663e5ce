package app.gold.register2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegistrationSuccessFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base for the registration success fragment. It wraps the fragment's Context for inflation
 * and injects once, on whichever of onAttach(Activity) or onAttach(Context) runs first.
 */
public abstract class HiltGoldRegistrationSuccessFragment extends androidx.fragment.app.Fragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper fragmentContextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContextWrapper;
        // Fails if the fragment comes back attached to a different activity than the one its
        // existing wrapper holds.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created here before injection. Repeated calls reuse the first wrapper.
        injectIfNeeded();
        // onAttach(Activity) and onAttach(Context) may both run, and the injected flag keeps injection to a single call.
        if (!injected) {
            injected = true;
            GoldRegistrationSuccessInjector injector = (GoldRegistrationSuccessInjector) generatedComponent();
            // checks that this is the fragment being injected
            GoldRegistrationSuccessFragment fragment = (GoldRegistrationSuccessFragment) this;
            injector.injectGoldRegistrationSuccess();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            GoldRegistrationSuccessInjector injector = (GoldRegistrationSuccessInjector) generatedComponent();
            // checks that this is the fragment being injected
            GoldRegistrationSuccessFragment fragment = (GoldRegistrationSuccessFragment) this;
            injector.injectGoldRegistrationSuccess();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this inflater see a context that wraps the fragment, so Hilt can
        // resolve the fragment's component from them.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means at most one component manager exists.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        if (this.fragmentContextWrapper == null) {
            // This calls super.getContext() rather than this.getContext(), since this.getContext() calls back into this
            // method.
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

    public HiltGoldRegistrationSuccessFragment() {
        super();
    }

    public HiltGoldRegistrationSuccessFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
