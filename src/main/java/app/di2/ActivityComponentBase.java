/*
 * Abstract base with no members that gathers the application injector, an external-device callback
 * and Hilt builder entry points; any concrete subclass supplies their methods.
 */
package app.di2;

import app.ui.ExternalDeviceCallback;

public abstract class ActivityComponentBase implements ApplicationInjector, ExternalDeviceCallback,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
