package app.hilt;

import com.renreren.mahaepay_aeps.ui.LaunchActivity;

public final class LaunchActivityContextListener implements l.b_2 {
   public final LaunchHiltBaseActivity activity;

   public LaunchActivityContextListener(LaunchHiltBaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a() {
      LaunchHiltBaseActivity base = this.activity;
      // The injected flag is set before the call, so start runs at most once even if a() fires
      // again.
      if (!base.injected) {
         base.injected = true;
         LaunchActivityInjector injector = (LaunchActivityInjector)base.b();
         LaunchActivity launchActivity = (LaunchActivity)base;
         injector.start();
      }
   }
}
