package com.renreren.mahaepay_aeps

import app.di2.BaseApplication
import app.di2.SaveTokenCoroutine
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import api2.SessionPreferences

class ApplicationMain : BaseApplication() {

    @Inject
    lateinit var preferenceStorage: SessionPreferences

    @Inject
    lateinit var extraHelper: DispatcherProvider


    override fun onCreate() {
        super.onCreate()
        // FirebaseApp has to be initialized first, because FirebaseMessaging.getInstance() reads
        // the default app.
        FirebaseApp.initializeApp(this)
        // getToken uses the instance id when present, otherwise fetches the token on the
        // messaging executor.
        val tokenRequest = FirebaseMessaging.getInstance().token
        tokenRequest.addOnCompleteListener(TokenListener(this))
    }
}

/** Stores the FCM token once the request completes; a failed request leaves the stored one. */
private class TokenListener(private val main: ApplicationMain) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) return
        val token = task.result
        CoroutineScope(main.extraHelper).launch { SaveTokenCoroutine(token, main).invoke() }
    }
}
