package app.inject.umang;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o0;

import app.logging.Preconditions;

import com.renreren.mahaepay_aeps.ui.umang.history.UmangHistoryFragment;

import components.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import viewmodels.ViewModelFactories;

public abstract class UmangHistoryFragmentBase extends androidx.fragment.app.n implements GeneratedComponentHolder {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public UmangHistoryFragmentBase(int i) {
        super(i);
    }

    @Override
    public final void E(Activity activity) {
        b0_3 = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // initializeContext keeps the first wrapper it builds, so a later attach with another
        // activity would otherwise run on a context built for the old one.
        Preconditions.checkState(wrapper == null ||
                dagger.hilt.android.internal.managers.f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // E and F share this flag, and it is set before the call, so whichever runs first injects
        // and the other skips.
        if (!this.injected) {
            this.injected = true;
            UmangHistoryEntryPoint entryPoint = (UmangHistoryEntryPoint) generatedComponent();
            UmangHistoryFragment fragment = (UmangHistoryFragment) this;
            entryPoint.injectUmangHistory();
        }
    }

    @Override
    public final void F(Context context) {
        // super.F runs before initializeContext, which reads super.n() to build the wrapper.
        super.F(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            UmangHistoryEntryPoint entryPoint = (UmangHistoryEntryPoint) generatedComponent();
            UmangHistoryFragment fragment = (UmangHistoryFragment) this;
            entryPoint.injectUmangHistory();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The second check under the lock keeps concurrent first calls from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    public final void initializeContext() {
        // The wrapper is created once; later calls keep it even if super.n() changes.
        if (this.contextWrapper == null) {
            Context context = super.n();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    @Override
    public final o0.b_2 d() {
        return ViewModelFactories.fragmentFactory(this, super.d());
    }

    @Override
    public final Context n() {
        // This returns null only while neither a superclass context nor a wrapper exists.
        // Otherwise it returns the wrapper, built on demand.
        if (super.n() == null && this.contextWrapper == null) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater L(Bundle bundle) {
        LayoutInflater inflater = super.L(bundle);
        // A fresh wrapper is built on each call; this one is not stored in contextWrapper.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    public UmangHistoryFragmentBase() {
    }
}
