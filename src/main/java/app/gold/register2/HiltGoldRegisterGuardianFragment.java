package app.gold.register2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o0;

import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegisterGuardianFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Hilt base for the guardian registration fragment. It wraps the fragment's Context for inflation
 * and injects once, on whichever of E or F runs first.
 */
public abstract class HiltGoldRegisterGuardianFragment extends androidx.fragment.app.n
        implements vo.b_2 {
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void E(Activity activity) {
        b0_3 = true;
        ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
        // Rejects a second attach to a different activity from the one the existing wrapper holds,
        // since the old wrapper would otherwise stay in use.
        cn.b_2.F(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created before injection. Repeated calls keep the first one.
        injectIfNeeded();
        // Both E and F may run, and only the first one injects.
        if (!injected) {
            injected = true;
            GoldRegisterGuardianInjector injector = (GoldRegisterGuardianInjector) b();
            // checks that this is the fragment being injected
            GoldRegisterGuardianFragment fragment = (GoldRegisterGuardianFragment) this;
            injector.injectGoldRegisterGuardian();
        }
    }

    @Override
    public final void F(Context context) {
        super.F(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            GoldRegisterGuardianInjector injector = (GoldRegisterGuardianInjector) b();
            // checks that this is the fragment being injected
            GoldRegisterGuardianFragment fragment = (GoldRegisterGuardianFragment) this;
            injector.injectGoldRegisterGuardian();
        }
    }

    @Override
    public final LayoutInflater L(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.L(savedInstanceState);
        // Views from this inflater get a context that wraps the fragment, so Hilt can look up the
        // fragment's component from them.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object b() {
        // Double-checked locking on the volatile field, so only one component manager is ever
        // built.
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
            // This uses super.n(), because this.n() would call this method again and recurse.
            this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.n(), this);
        }
    }

    @Override
    public final Context n() {
        // Null is returned only before the first attach. After that the cached wrapper is returned
        // even when super.n() is null.
        if (super.n() == null && this.fragmentContextWrapper == null) {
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
    public final o0.b_2 d() {
        return to.a_2.b(this, super.d());
    }
}
