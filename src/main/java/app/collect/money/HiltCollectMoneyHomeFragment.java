package app.collect.money;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o0;

import com.renreren.mahaepay_aeps.ui.collect.money.CollectMoneyHomeFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Hilt base for the home fragment. It wraps the fragment's Context for inflation and injects once,
 * on whichever of E or F runs first.
 */
public abstract class HiltCollectMoneyHomeFragment extends androidx.fragment.app.n
        implements vo.b_2 {
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void E(Activity activity) {
        b0_3 = true;
        ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
        // A fragment attached again to a different activity would keep a wrapper around the old
        // one, so this check rejects that case.
        cn.b_2.F(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before injection. Later calls keep the first wrapper.
        injectIfNeeded();
        // Both E and F can run, and the flag makes the second one skip injection.
        if (!injected) {
            injected = true;
            CollectMoneyInjector injector = (CollectMoneyInjector) b();
            // checks that this is the fragment being injected
            CollectMoneyHomeFragment fragment = (CollectMoneyHomeFragment) this;
            injector.injectCollectMoney();
        }
    }

    @Override
    public final void F(Context context) {
        super.F(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            CollectMoneyInjector injector = (CollectMoneyInjector) b();
            // checks that this is the fragment being injected
            CollectMoneyHomeFragment fragment = (CollectMoneyHomeFragment) this;
            injector.injectCollectMoney();
        }
    }

    @Override
    public final LayoutInflater L(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.L(savedInstanceState);
        // Inflated views get a context that wraps this fragment, so Hilt can find the fragment's
        // component from a view.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object b() {
        // Double-checked locking on the volatile field, so only one component manager is ever
        // created.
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
            // This must use super.n(), because this.n() calls back into this method and would
            // recurse.
            this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.n(), this);
        }
    }

    @Override
    public final Context n() {
        // Returns null only before any attach. Once a wrapper exists, it is returned even if
        // super.n() becomes null.
        if (super.n() == null && this.fragmentContextWrapper == null) {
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
    public final o0.b_2 d() {
        return to.a_2.b(this, super.d());
    }
}
