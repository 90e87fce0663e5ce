/*
 * Base broadcast receiver that injects itself from the application's component on the first
 * broadcast it receives. It uses double-checked locking on the volatile injected flag, so
 * concurrent broadcasts inject only once.
 */
package app.ui;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renreren.mahaepay_aeps.util.ExternalDeviceAttachments;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.Contexts;

public abstract class HiltBroadcastReceiver extends BroadcastReceiver {
   public volatile boolean injected;
   public final Object lock;

   public HiltBroadcastReceiver() {
      this.lock = new Object();
      this.injected = false;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if(!this.injected) {
         synchronized(this.lock) {
            if(!this.injected) {
               Context applicationContext = context.getApplicationContext();
               Application application = Contexts.getApplication(applicationContext);
               // The application must expose its component through GeneratedComponentManager, and
               // this receiver must be an ExternalDeviceAttachments for the cast below; otherwise
               // an IllegalArgumentException names the application class found.
               if(application instanceof GeneratedComponentManager) {
                  ((ExternalDeviceCallback)((GeneratedComponentManager)application).generatedComponent()).inject((ExternalDeviceAttachments)this);
                  // The flag is set only after inject returns, so a failed injection is retried on
                  // the next broadcast.
                  this.injected = true;
               } else {
                  Object[] formatArgs = new Object[]{application.getClass()};
                  throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s", formatArgs));
               }
            }
         }
      }
   }
}
