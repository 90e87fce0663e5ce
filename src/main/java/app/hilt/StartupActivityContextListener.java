/*
 * Calls proceed on the generated component once a StartupActivity's context becomes available,
 * guarded by the injected flag so it runs once per instance. The component is cast to
 * StartupActivityInjector.
 */
package app.hilt;

import com.renreren.mahaepay_aeps.ui.StartupActivity;

public final class StartupActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
   public final StartupHiltBaseActivity activity;

   public StartupActivityContextListener(StartupHiltBaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(android.content.Context context) {
      StartupHiltBaseActivity base = this.activity;
      if (!base.injected) {
         base.injected = true;
         StartupActivityInjector injector = (StartupActivityInjector)base.generatedComponent();
         StartupActivity startupActivity = (StartupActivity)base;
         // proceed takes no arguments, so the activity cast above is not passed on.
         injector.proceed();
      }
   }
}
