/*
 * Base activity that injects its subclass through a component once a context is available. The
 * constructor registers a StateActivityInjector, and generatedComponent() lazily builds one
 * ActivityComponentManager under a lock. The injected flag is shared with that injector.
 */
package app.quaritec.state;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltStateActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock;
   public boolean injected;

   public HiltStateActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      // The listener is registered in the constructor so it already exists when ComponentActivity
      // reports the context as available.
      this.addOnContextAvailableListener(new StateActivityInjector(this));
   }

   @Override
   public final Object generatedComponent() {
      if(this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if(this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
