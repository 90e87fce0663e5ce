/*
 * Lets a fragment receive Hilt injection. On attach it wraps the host context, lazily builds one
 * FragmentComponentManager, and injects once through the component, cast to
 * KhataReminderFragmentInjector. getContext and onGetLayoutInflater then hand out that
 * fragment-bound wrapper instead of the bare host context. View-model lookups go through
 * DefaultViewModelFactories.
 */
package app.khata.reminder;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.renreren.mahaepay_aeps.ui.khata.customer.reminder.KhataReminderFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltKhataReminderFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once on first attach and then returned by every getContext call until the instance is
     * discarded.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Volatile so a manager built under componentLock is seen fully built by threads that skip the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltKhataReminderFragment() {
        super();
    }

    public HiltKhataReminderFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override public final void onAttach(@androidx.annotation.NonNull Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a cached wrapper belongs to a different activity,
        // because that wrapper would keep pointing at the old host.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Must follow super.onAttach, since super.getContext() stays null until the fragment is
        // attached.
        initContextWrapper();
        // Inject only on the first attach.
        if (!injected) {
            // Set before injecting, so re-entering onAttach during injection cannot inject twice.
            injected = true;
            // The component must implement KhataReminderFragmentInjector or this cast throws
            // ClassCastException.
            KhataReminderFragmentInjector injector = (KhataReminderFragmentInjector) generatedComponent();
            KhataReminderFragment fragment = (KhataReminderFragment) this;
            injector.injectKhataReminderFragment();
        }
    }

    @Override public final void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Inject only on the first attach.
        if (!injected) {
            injected = true;
            KhataReminderFragmentInjector injector = (KhataReminderFragmentInjector) generatedComponent();
            KhataReminderFragment fragment = (KhataReminderFragment) this;
            injector.injectKhataReminderFragment();
        }
    }

    @Override public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return android.view.LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once a manager exists, and the
        // locked recheck stops two threads each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses the superclass context, because the overridden getContext calls this method and
            // would recurse.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override public final Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
