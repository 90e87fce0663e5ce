/*
 * Injects a HomeActivity when its context becomes available, by casting the base activity's
 * generated component to HomeActivityInjector and passing the activity itself to inject.
 */
package app.hilt;

import com.renreren.mahaepay_aeps.ui.HomeActivity;

public final class HomeActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
   public final HomeHiltBaseActivity activity;

   public HomeActivityContextListener(HomeHiltBaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(android.content.Context context) {
      HomeHiltBaseActivity base = this.activity;
      // The flag is set before injecting, so later callbacks on the same instance skip it.
      if (!base.injected) {
         base.injected = true;
         ((HomeActivityInjector)base.generatedComponent()).inject((HomeActivity)base);
      }
   }
}
