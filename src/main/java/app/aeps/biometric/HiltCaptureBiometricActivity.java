package app.aeps.biometric;

import androidx.lifecycle.o0;

public abstract class HiltCaptureBiometricActivity extends o.h_2
        implements vo.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltCaptureBiometricActivity() {
        super();
        // The constructor only registers the callback, and injection runs when the callback fires.
        this.o(new InjectionCallback(this));
    }

    @Override
    public final Object b() {
        // Double-checked locking on a volatile field, so only one component manager is created per
        // activity.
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
        return to.a_2
                .a(this, super.d());
    }
}
