package app.di2;

import app.aeps.biometric.CaptureBiometricInjector;
import app.cms.activity.CmsActivityInjector;
import app.dashboard.DashboardActivityInjector;
import app.dmt.activity.DmtActivityInjector;
import app.hilt.HomeActivityInjector;
import app.hilt.LaunchActivityInjector;
import app.hilt.StartupActivityInjector;
import app.inject.pin.VerifyPinEntryPoint;
import app.main.MainActivityInjector;
import app.onboarding.OnboardingActivityInjector;

/**
 * Declares no members. It only groups the injector and entry-point interfaces, so a concrete
 * subclass must implement every method they declare.
 */
public abstract class AppComponentBase implements HomeActivityInjector, LaunchActivityInjector, StartupActivityInjector,
        CaptureBiometricInjector, DashboardActivityInjector, CmsActivityInjector, DmtActivityInjector,
        MainActivityInjector, OnboardingActivityInjector, VerifyPinEntryPoint, to.a_2.a_3, to.c_2,
        dagger.hilt.android.internal.managers.FragmentComponentManager.a_2, vo.a_2 {
}
