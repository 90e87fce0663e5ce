/*
 * Owns the application's dependency component through Hilt's ApplicationComponentManager and
 * injects the application into it at startup. onCreate casts that component to ApplicationInjector
 * and this to ApplicationMain. Either cast fails with ClassCastException unless the component and
 * the concrete application class match.
 */
package app.di2;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import com.renreren.mahaepay_aeps.ApplicationMain;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application component is built by the supplier passed to componentManager, and
 * generatedComponent() hands out
 * what componentManager.generatedComponent() returns.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier builds twenty-one modules and then the component. Hilt's
     * ApplicationComponentManager calls it on the first generatedComponent() request and caches
     * the result, so it runs once per application object. The context module is created first but
     * passed second, after the core module.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public final Object get() {
            // Every module is a new instance.
            ApplicationContextModule contextModule = new ApplicationContextModule(BaseApplication.this);
            CoreModule coreModule = new CoreModule();
            DataModule dataModule = new DataModule();
            DatabaseModule databaseModule = new DatabaseModule();
            JsonHandlerModule jsonHandler = new JsonHandlerModule();
            ChannelFactoryModule channelFactory = new ChannelFactoryModule();
            DispatcherModule dispatcherModule = new DispatcherModule();
            NetworkModule networkModule = new NetworkModule();
            PlatformModule platformModule = new PlatformModule();
            PreferencesModule preferencesModule = new PreferencesModule();
            RepositoryModule repositoryModule = new RepositoryModule();
            RetrofitModule retrofitModule = new RetrofitModule();
            ServiceModule serviceModule = new ServiceModule();
            SessionModule sessionModule = new SessionModule();
            StorageModule storageModule = new StorageModule();
            UiModule uiModule = new UiModule();
            UseCaseModule useCaseModule = new UseCaseModule();
            IntrinsicsModule intrinsics = new IntrinsicsModule();
            UtilsModule utilsModule = new UtilsModule();
            ViewModelModule viewModelModule = new ViewModelModule();
            WorkerModule workerModule = new WorkerModule();
            // AppComponentImpl takes its modules by position.
            return new AppComponentImpl(coreModule, contextModule, dataModule, databaseModule, jsonHandler, channelFactory, dispatcherModule, networkModule, platformModule, preferencesModule, repositoryModule, retrofitModule, serviceModule, sessionModule, storageModule, uiModule, useCaseModule, intrinsics, utilsModule, viewModelModule, workerModule);
        }
    });

    /**
     * Every call after the first returns the same cached component instead of building a new one.
     */
    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).injectApplication((ApplicationMain) this);
        // If nothing requested the component earlier, the generatedComponent() call above is what
        // makes the supplier build it; either way injection finishes before super.onCreate().
        super.onCreate();
    }
}
