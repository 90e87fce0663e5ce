package app.gold.register2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o0;

import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegisterFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Hilt base for the register fragment. It wraps the fragment's Context for inflation and injects
 * once, on whichever of E or F runs first.
 */
public abstract class HiltGoldRegisterFragment extends androidx.fragment.app.n
        implements vo.b_2 {
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void E(Activity activity) {
        b0_3 = true;
        ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
        // A fragment reused with a different activity would hold a wrapper around the old
        // activity, and this check stops that.
        cn.b_2.F(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before injection. Once set, it is never replaced.
        injectIfNeeded();
        // E and F can both run, so the flag makes the later one skip injection.
        if (!injected) {
            injected = true;
            GoldRegisterInjector injector = (GoldRegisterInjector) b();
            // checks that this is the fragment being injected
            GoldRegisterFragment fragment = (GoldRegisterFragment) this;
            injector.injectGoldRegister();
        }
    }

    @Override
    public final void F(Context context) {
        super.F(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            GoldRegisterInjector injector = (GoldRegisterInjector) b();
            // checks that this is the fragment being injected
            GoldRegisterFragment fragment = (GoldRegisterFragment) this;
            injector.injectGoldRegister();
        }
    }

    @Override
    public final LayoutInflater L(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.L(savedInstanceState);
        // Inflated views receive a context wrapping this fragment, which lets Hilt reach the
        // fragment's component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object b() {
        // Double-checked locking on a volatile field creates the component manager exactly once.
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
            // This must be super.n(), because this.n() calls back into this method and would loop.
            this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.n(), this);
        }
    }

    @Override
    public final Context n() {
        // Returns null only before any attach. Once cached, the wrapper is returned even if
        // super.n() is null.
        if (super.n() == null && this.fragmentContextWrapper == null) {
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
    public final o0.b_2 d() {
        return to.a_2.b(this, super.d());
    }
}
