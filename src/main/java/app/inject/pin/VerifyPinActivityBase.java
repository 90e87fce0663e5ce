/*
 * AppCompat activity base that adds a VerifyPinInjector in its constructor, so injection happens
 * once the context is available, and creates its component manager lazily. The listener sets the
 * shared injected flag before injecting.
 */
package app.inject.pin;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class VerifyPinActivityBase extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a manager stored under the lock is fully visible to the unlocked read.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public VerifyPinActivityBase() {
        addOnContextAvailableListener(new VerifyPinInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // The recheck under componentLock stops concurrent first callers from each building a
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
