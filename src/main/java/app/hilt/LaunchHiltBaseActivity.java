/*
 * Base activity that creates its component manager lazily and triggers start-up. The constructor
 * registers a listener that runs once the context is available, and ViewModel creation uses the
 * activity factory wrapped around the superclass default.
 */
package app.hilt;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class LaunchHiltBaseActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   /**
    * Volatile, so the unlocked null check in generatedComponent sees a fully built manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public LaunchHiltBaseActivity() {
      this.addOnContextAvailableListener(new LaunchActivityContextListener(this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: only the first caller creates the manager, and later calls skip
      // the lock.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
