/*
 * Base activity that builds its Hilt component lazily and registers a listener so injection runs
 * once a Context is available. generatedComponent() creates the ActivityComponentManager under
 * double-checked locking, and the default view model factory is passed through Hilt so it can
 * supply view models.
 */
package app.aeps.biometric;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltCaptureBiometricActivity extends androidx.appcompat.app.AppCompatActivity
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltCaptureBiometricActivity() {
        super();
        // Injection is handed to InjectionCallback, which casts this activity to
        // CaptureBiometricActivity, so a subclass of any other type fails that cast.
        this.addOnContextAvailableListener(new InjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
