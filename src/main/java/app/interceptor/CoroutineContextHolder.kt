package app.interceptor

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Holds the application [Context] that the remote repositories use to check connectivity before
 * a request is sent.
 */
class CoroutineContextHolder @Inject constructor(
    @ApplicationContext val context: Context
)
