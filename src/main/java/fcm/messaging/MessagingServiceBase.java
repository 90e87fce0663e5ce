/*
 * Gives the Firebase messaging service Hilt injection: a ServiceComponentManager is created lazily
 * under a lock, and onCreate injects this service once before the superclass's own creation runs.
 */
package fcm.messaging;

import com.renreren.shared.domain.fcm.MessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class MessagingServiceBase extends FirebaseMessagingService implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the manager set inside the lock is visible to threads reading it without
     * locking.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag limits injection to one run; the cast to MessagingService fails unless the
        // concrete service is that type.
        if (!injected) {
            injected = true;
            ((MessagingServiceInjector) generatedComponent())
                    .injectMessagingService(((MessagingService) this));
        }
        // Called after injection, so injected fields are already set when the superclass's
        // onCreate executes.
        super.onCreate();
    }
}
