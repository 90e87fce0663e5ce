/*
 * Contract that the generated component is cast to, so a HomeActivity can be injected.
 */
package app.hilt;

import com.renreren.mahaepay_aeps.ui.HomeActivity;

public interface HomeActivityInjector {
   void inject(HomeActivity activity);
}
