package app.di2;

/**
 * Declares no members. It only combines the listed interfaces for a concrete subclass to
 * implement.
 */
public abstract class ServiceComponentBase implements ro.a_2, dagger.hilt.android.internal.managers.ActivityComponentManager.a_3,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.c_3, vo.a_2 {
}
