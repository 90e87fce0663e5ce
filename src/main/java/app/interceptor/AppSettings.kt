package app.interceptor

import android.content.Context
import java.io.IOException
import java.util.Properties

/**
 * The program's setting: backend base URLs and cipher keys. Read from the asset
 * [FILE]; a JVM system property of the same name wins over the asset value, so tests and the
 * start command can point the program at a backend on this machine.
 */
class AppSettings(private val values: Properties) {

    operator fun get(key: String): String = System.getProperty(key) ?: values.getProperty(key) ?: ""

    companion object {
        const val FILE = "config.properties"
        const val API_URL = "api.url"
        const val ONBOARDING_URL = "onboarding.url"
        const val RETAILA_URL = "retaila.url"
        const val PRIMARY_ENCRYPT_KEY = "cipher.primary.encrypt"
        const val PRIMARY_DECRYPT_KEY = "cipher.primary.decrypt"
        const val SECONDARY_ENCRYPT_KEY = "cipher.secondary.encrypt"
        const val SECONDARY_DECRYPT_KEY = "cipher.secondary.decrypt"
        const val DEFAULT_KEY = "cipher.default"

        fun load(context: Context): AppSettings {
            val values = Properties()
            try {
                context.assets.open(FILE).use { values.load(it) }
            } catch (e: IOException) {
                // No asset: only system properties apply.
            }
            return AppSettings(values)
        }
    }
}
