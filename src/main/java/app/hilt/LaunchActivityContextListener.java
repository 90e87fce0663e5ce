/*
 * Starts the generated component once a LaunchActivity's context becomes available, guarded by the
 * injected flag so it runs once per instance. The component is cast to LaunchActivityInjector.
 */
package app.hilt;

import com.renreren.mahaepay_aeps.ui.LaunchActivity;

public final class LaunchActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
   public final LaunchHiltBaseActivity activity;

   public LaunchActivityContextListener(LaunchHiltBaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(android.content.Context context) {
      LaunchHiltBaseActivity base = this.activity;
      if (!base.injected) {
         base.injected = true;
         LaunchActivityInjector injector = (LaunchActivityInjector)base.generatedComponent();
         LaunchActivity launchActivity = (LaunchActivity)base;
         // start takes no arguments, so the activity cast above is not passed on.
         injector.start();
      }
   }
}
