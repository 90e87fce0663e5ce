/*
 * Listener registered by InjectableActivity's constructor; when the context becomes available, it
 * injects the host once through the generated component cast to EventHandler.
 */
package app.inject.activity;

import com.renreren.mahaepay_aeps.ui.configs.ConfigActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ConfigActivityInjector implements OnContextAvailableListener {
    public final InjectableActivity activity;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        InjectableActivity host = this.activity;
        if (!host.injected) {
            // Raised before injecting, so any later callback on this activity does nothing.
            host.injected = true;
            EventHandler handler = (EventHandler) host.generatedComponent();
            ConfigActivity configActivity = (ConfigActivity) host;
            handler.injectActivity();
        }
    }

    public ConfigActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }
}
