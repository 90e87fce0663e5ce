package app.hilt;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HomeHiltBaseActivity extends o.h_2 implements vo.b_2 {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public HomeHiltBaseActivity() {
      this.o(new HomeActivityContextListener(this));
   }

   @Override
   public final Object b() {
      // Double-checked locking. The volatile field lets the unlocked read see a fully built
      // manager, and the second check stops two threads from each creating one.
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
   public final ViewModelProvider.Factory d() {
      return to.a_2.a(this, super.d());
   }
}
