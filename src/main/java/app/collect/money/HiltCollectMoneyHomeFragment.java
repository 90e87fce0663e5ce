package app.collect.money;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.collect.money.CollectMoneyHomeFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base for the home fragment. It wraps the fragment's Context for inflation and injects once,
 * on whichever of onAttach(Activity) or onAttach(Context) runs first.
 */
public abstract class HiltCollectMoneyHomeFragment extends androidx.fragment.app.Fragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper fragmentContextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContextWrapper;
        // A fragment attached again to a different activity would keep a wrapper around the old
        // one, so this check rejects that case.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before injection. Later calls keep the first wrapper.
        injectIfNeeded();
        // Both onAttach(Activity) and onAttach(Context) can run, and the flag makes the second one skip injection.
        if (!injected) {
            injected = true;
            CollectMoneyInjector injector = (CollectMoneyInjector) generatedComponent();
            // checks that this is the fragment being injected
            CollectMoneyHomeFragment fragment = (CollectMoneyHomeFragment) this;
            injector.injectCollectMoney();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            CollectMoneyInjector injector = (CollectMoneyInjector) generatedComponent();
            // checks that this is the fragment being injected
            CollectMoneyHomeFragment fragment = (CollectMoneyHomeFragment) this;
            injector.injectCollectMoney();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps this fragment, so Hilt can find the fragment's
        // component from a view.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so only one component manager is ever
        // created.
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
            // This must use super.getContext(), because this.getContext() calls back into this method and would
            // recurse.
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

    public HiltCollectMoneyHomeFragment() {
        super();
    }

    public HiltCollectMoneyHomeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
