package app.khata3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.o0;

import com.renreren.mahaepay_aeps.ui.khata.customer.txns.CreateKhataTxnFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Injection runs once per instance, from whichever attach override fires first.
 */
public abstract class KhataTxnFragmentBase extends androidx.fragment.app.n implements vo.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public KhataTxnFragmentBase() {
    }

    public KhataTxnFragmentBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void E(@NonNull Activity activity) {
        b0_3 = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes only if no wrapper exists yet or f_2.c of the wrapper is this activity; otherwise
        // fails with the message below.
        cn.b_2.F(contextWrapper == null || f_2.c(contextWrapper) == activity,
                "onAttach called multiple times " + "with different Context! " + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // Set before injectTxn, so a later attach never injects again, even if this call
            // throws.
            this.injected = true;
            KhataTxnCallback callback = (KhataTxnCallback) b();
            CreateKhataTxnFragment fragment = (CreateKhataTxnFragment) this;
            callback.injectTxn();
        }
    }

    @Override
    @CallSuper
    public final void F(@NonNull Context context) {
        // super.F runs before initContextWrapper, which captures super.n() when it first builds
        // the wrapper.
        super.F(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            KhataTxnCallback callback = (KhataTxnCallback) b();
            CreateKhataTxnFragment fragment = (CreateKhataTxnFragment) this;
            callback.injectTxn();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater L(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.L(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    @NonNull
    public final Object b() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                // Because the field is volatile, the unlocked check above sees only a fully built
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.n(), this);
        }
    }

    @Override
    public final Context n() {
        Context superContext = super.n();
        // Null only until a base context or wrapper exists; afterwards the wrapper is returned
        // even if super.n() turns null.
        if(superContext==null && this.contextWrapper==null) return null;
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final o0.b_2 d() {
        return to.a_2.b(this, super.d());
    }
}
