package app.di

import android.content.Context
import api2.SessionPreferences
import app.interceptor.CoroutineContextHolder
import app.network.NetworkModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The core, dispatcher, network and utils slots of the application component are instances of
 * this one module class; each slot is asked only for its own bindings.
 */
class CoreModule {

    /** Dispatcher slot: use cases and repositories run on the IO dispatcher. */
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /** Dispatcher slot: work that must touch the UI. */
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /** Network slot: the network assembly (OkHttp, Retrofit, cipher) built once. */
    fun provideNetwork(
        context: Context,
        preferences: SessionPreferences,
        dispatcher: CoroutineDispatcher
    ): NetworkModule = NetworkModule(context, preferences, dispatcher)

    /** Utils slot: the application context that the repositories check connectivity with. */
    fun provideContextHolder(context: Context): CoroutineContextHolder = CoroutineContextHolder(context)
}
