package app.gold.register2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegisterFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base for the register fragment. It wraps the fragment's Context for inflation and injects
 * once, on whichever of onAttach(Activity) or onAttach(Context) runs first.
 */
public abstract class HiltGoldRegisterFragment extends androidx.fragment.app.Fragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper fragmentContextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContextWrapper;
        // A fragment reused with a different activity would hold a wrapper around the old
        // activity, and this check stops that.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before injection. Once set, it is never replaced.
        injectIfNeeded();
        // onAttach(Activity) and onAttach(Context) can both run, so the flag makes the later one skip injection.
        if (!injected) {
            injected = true;
            GoldRegisterInjector injector = (GoldRegisterInjector) generatedComponent();
            // checks that this is the fragment being injected
            GoldRegisterFragment fragment = (GoldRegisterFragment) this;
            injector.injectGoldRegister();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            GoldRegisterInjector injector = (GoldRegisterInjector) generatedComponent();
            // checks that this is the fragment being injected
            GoldRegisterFragment fragment = (GoldRegisterFragment) this;
            injector.injectGoldRegister();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapping this fragment, which lets Hilt reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates the component manager exactly once.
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
            // This must be super.getContext(), because this.getContext() calls back into this method and would loop.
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

    public HiltGoldRegisterFragment() {
        super();
    }

    public HiltGoldRegisterFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
