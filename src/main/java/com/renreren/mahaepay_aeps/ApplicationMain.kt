package com.renreren.mahaepay_aeps

import app.di2.BaseApplication
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import javax.inject.Inject
import listeners.ImageUploadEvent
import registry.ComponentRegistry
import request.RequestCompletion
import runnables.MessagingRunnable
import api2.SessionPreferences

class ApplicationMain : BaseApplication() {

    @Inject
    lateinit var preferenceStorage: SessionPreferences

    @Inject
    lateinit var extraHelper: DispatcherProvider


    override fun onCreate() {
        super.onCreate()
        // ComponentRegistry has to be initialized first, because getDefault() on the next line
        // reads from it.
        ComponentRegistry.initialize(this)
        // Getting the instance inside the class lock serializes it with any other code that locks
        // on FirebaseMessaging.
        val messaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(ComponentRegistry.getDefault())
        }
        // Uses the instance id when present, otherwise fetches the token on the messaging executor
        val instanceId = messaging.b
        val tokenRequest = if (instanceId != null) {
            instanceId.getToken()
        } else {
            val completion = RequestCompletion<String>()
            messaging.h.execute(MessagingRunnable(messaging, completion, 10))
            completion.request
        }
        // The listener is attached to whichever request the branch above produced.
        tokenRequest.addCompleteListener(ImageUploadEvent(this, 3))
    }
}
