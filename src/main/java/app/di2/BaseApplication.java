package app.di2;

import android.app.Application;

import androidx.compose.ui.platform.e0_2;

import com.renreren.mahaepay_aeps.ApplicationMain;

import app.ui.ChannelFactory;

import app.js.JsOperator;

import k0.y0_2;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application component is built by the supplier passed to componentManager, and b() hands out
 * what componentManager.generatedComponent() returns.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public final Object a() {
            // Every module is a new instance, even where two share a type, such as the three
            // cn.b_2 objects.
            uo.a_2 contextModule = new uo.a_2(BaseApplication.this);
            cn.b_2 coreModule = new cn.b_2();
            mk.d_2 dataModule = new mk.d_2();
            y0_2 databaseModule = new y0_2();
            JsOperator jsonHandler = new JsOperator();
            ChannelFactory channelFactory = new ChannelFactory();
            cn.b_2 dispatcherModule = new cn.b_2();
            cn.b_2 networkModule = new cn.b_2();
            e0_2 platformModule = new e0_2();
            d0.y0_2 preferencesModule = new d0.y0_2();
            e0_2 repositoryModule = new e0_2();
            mk.d_2 retrofitModule = new mk.d_2();
            d0.y0_2 serviceModule = new d0.y0_2();
            q1.c_2 sessionModule = new q1.c_2();
            vi.d_2 storageModule = new vi.d_2();
            y0_2 uiModule = new y0_2();
            mk.d_2 useCaseModule = new mk.d_2();
            gk.f_2 intrinsics = new gk.f_2();
            cn.b_2 utilsModule = new cn.b_2();
            ji.b_2 viewModelModule = new ji.b_2();
            y0_2 workerModule = new y0_2();
            // AppComponentImpl takes its modules by position. Several share a type, so swapping
            // two of them still compiles but passes each to the wrong slot.
            return new AppComponentImpl(coreModule, contextModule, dataModule, databaseModule, jsonHandler, channelFactory, dispatcherModule, networkModule, platformModule, preferencesModule, repositoryModule, retrofitModule, serviceModule, sessionModule, storageModule, uiModule, useCaseModule, intrinsics, utilsModule, viewModelModule, workerModule);
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) b()).injectApplication((ApplicationMain) this);
        // Injection runs before super.onCreate, so fields are already set when the rest of startup
        // runs. The cast to ApplicationMain throws ClassCastException for any other subclass.
        super.onCreate();
    }
}
