package app.distributor;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.renreren.mahaepay_aeps.ui.distributor.util.DistributorListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of DistributorListActivity: builds the activity component and injects the activity
 * once, when its context first becomes available.
 */
public abstract class DistributorListActivityBase extends ComponentActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public DistributorListActivityBase() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((DistributorListInjector) generatedComponent()).injectDistributorList((DistributorListActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, so at most one component manager is created per activity.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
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
