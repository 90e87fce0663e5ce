package app.inject.pin;

import androidx.lifecycle.o0;

import components.GeneratedComponentHolder;

import ui.BaseActivity;

import viewmodels.ViewModelFactories;

public abstract class VerifyPinActivityBase extends BaseActivity implements GeneratedComponentHolder {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public VerifyPinActivityBase() {
        o(new VerifyPinInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock stops two threads from creating two
        // managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final o0.b_2 d() {
        return ViewModelFactories.activityFactory(this, super.d());
    }
}
