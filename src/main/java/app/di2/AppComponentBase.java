/*
 * Declares no members and only gathers interfaces: injectors for several activities, the PIN and
 * OTP entry points, an event handler, a distributor-list injector, and Hilt's activity-level
 * view-model factory and fragment-builder entry points. Any concrete subclass must implement every
 * method those interfaces declare, so adding an interface here also means adding its method there.
 */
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

public abstract class AppComponentBase implements HomeActivityInjector, LaunchActivityInjector, StartupActivityInjector,
        CaptureBiometricInjector, DashboardActivityInjector, CmsActivityInjector, DmtActivityInjector,
        MainActivityInjector, OnboardingActivityInjector, VerifyPinEntryPoint, otp.OtpActivityEntryPoint, screens.TransactionTypeActivityInjector, app.quaritec.state.StateActivityComponent,
        app.inject.activity.EventHandler, app.distributor.DistributorListInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
