/*
 * Abstract parent of BillPaymentFragment that swaps in a component-backed context and performs
 * injection once per instance. Attaching first caches a wrapper of the host context in
 * componentContext via injectIfNeeded. Then, if injected is still false, it fetches the lazily
 * created component, casts it to BillPaymentInjector and calls inject2. The same wrapper is
 * returned by getContext and backs every inflater from onGetLayoutInflater. View-model creation
 * goes through the factory that DefaultViewModelFactories builds around the default one.
 */
package app.bbps2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.bbps.BillPaymentFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBillPaymentFragment extends Fragment implements GeneratedComponentManager<Object> {
    public boolean injected = false;

    /**
     * Created on the first generatedComponent call; volatile so the unlocked null check there sees
     * a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper componentContext;

    public final Object lock = new Object();

    public HiltBillPaymentFragment() {
    }

    public HiltBillPaymentFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws unless this is the first attach or the cached wrapper leads back to the same
        // activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            BillPaymentInjector injector = (BillPaymentInjector) generatedComponent();
            BillPaymentFragment fragment = (BillPaymentFragment) this;
            injector.inject2();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // The flag is set before inject2 runs, so a later call from the other onAttach overload
        // skips injection even if this one threw.
        if (!this.injected) {
            this.injected = true;
            BillPaymentInjector injector = (BillPaymentInjector) generatedComponent();
            BillPaymentFragment fragment = (BillPaymentFragment) this;
            injector.inject2();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context means views inflated from it get the component context,
        // not the bare host.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Context getContext() {
        // Null whenever super.getContext() is null, including after detach.
        if (super.getContext() == null) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            // Built once from the real context; nothing in this class resets it afterwards,
            // including on detach.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
