/*
 * Context-availability listener that performs the one-time injection for a HiltStateActivity by
 * reading and setting the activity's injected flag.
 */
package app.quaritec.state;

import com.renreren.mahaepay_aeps.ui.quaritec.address.state.StateActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class StateActivityInjector implements OnContextAvailableListener {
   public final HiltStateActivity activity;

   @Override
   public final void onContextAvailable(android.content.Context context) {
      HiltStateActivity hiltActivity = this.activity;
      // The flag is set before the component call, so injection is attempted once per activity
      // even if this listener runs again.
      if(!hiltActivity.injected) {
         hiltActivity.injected = true;
         StateActivityComponent component = (StateActivityComponent)hiltActivity.generatedComponent();
         StateActivity stateActivity = (StateActivity)hiltActivity;
         component.injectStateActivity();
      }

   }

   public StateActivityInjector(HiltStateActivity activity) {
      this.activity = activity;
   }
}
