/*
 * Saves a non-null token as the auth token in preference storage; a null token does nothing.
 */
package app.di2

import com.renreren.mahaepay_aeps.ApplicationMain

internal class SaveTokenCoroutine(private val token: String?, private val main: ApplicationMain,) {

    suspend operator fun invoke() {
        val accessToken = token ?: return
        main.preferenceStorage.setAuthToken(accessToken)
    }
}
