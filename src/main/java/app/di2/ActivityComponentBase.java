package app.di2;

import app.ui.ExternalDeviceCallback;

/**
 * The only base shown that implements ApplicationInjector. A concrete subclass must supply
 * injectApplication as well as the other interfaces' methods.
 */
public abstract class ActivityComponentBase implements ApplicationInjector, ExternalDeviceCallback,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.a_2, dagger.hilt.android.internal.managers.ServiceComponentManager.a_2, vo.a_2 {
}
