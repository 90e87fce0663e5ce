package app.gold.register2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o0;

import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegistrationSuccessFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Hilt base for the registration success fragment. It wraps the fragment's Context for inflation
 * and injects once, on whichever of E or F runs first.
 */
public abstract class HiltGoldRegistrationSuccessFragment extends androidx.fragment.app.n
        implements vo.b_2 {
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void E(Activity activity) {
        b0_3 = true;
        ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
        // Fails if the fragment comes back attached to a different activity than the one its
        // existing wrapper holds.
        cn.b_2.F(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created here before injection. Repeated calls reuse the first wrapper.
        injectIfNeeded();
        // E and F may both run, and the injected flag keeps injection to a single call.
        if (!injected) {
            injected = true;
            GoldRegistrationSuccessInjector injector = (GoldRegistrationSuccessInjector) b();
            // checks that this is the fragment being injected
            GoldRegistrationSuccessFragment fragment = (GoldRegistrationSuccessFragment) this;
            injector.injectGoldRegistrationSuccess();
        }
    }

    @Override
    public final void F(Context context) {
        super.F(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            GoldRegistrationSuccessInjector injector = (GoldRegistrationSuccessInjector) b();
            // checks that this is the fragment being injected
            GoldRegistrationSuccessFragment fragment = (GoldRegistrationSuccessFragment) this;
            injector.injectGoldRegistrationSuccess();
        }
    }

    @Override
    public final LayoutInflater L(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.L(savedInstanceState);
        // Views inflated from this inflater see a context that wraps the fragment, so Hilt can
        // resolve the fragment's component from them.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object b() {
        // Double-checked locking on the volatile field means at most one component manager exists.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    public final void injectIfNeeded() {
        if (this.fragmentContextWrapper == null) {
            // This calls super.n() rather than this.n(), since this.n() calls back into this
            // method.
            this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.n(), this);
        }
    }

    @Override
    public final Context n() {
        // Null is returned only before the first attach. After that the cached wrapper is returned
        // even if super.n() is null.
        if (super.n() == null && this.fragmentContextWrapper == null) {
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
    public final o0.b_2 d() {
        return to.a_2.b(this, super.d());
    }
}
