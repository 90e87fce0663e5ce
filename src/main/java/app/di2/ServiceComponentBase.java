/*
 * Base with no members that combines ActivityRetainedComponent with Hilt's activity-builder and
 * retained-lifecycle entry points; concrete subclasses implement their methods.
 */
package app.di2;

public abstract class ServiceComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
