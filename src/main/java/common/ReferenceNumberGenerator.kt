package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/**
 * Makes the client-side reference number sent with a transfer request: the current time
 * (yyyyMMddHHmmss) followed by six random digits, so each call gives a new number.
 */
class ReferenceNumberGenerator {
    fun generate(): String {
        val time = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
        val suffix = Random.nextInt(0, 1_000_000).toString().padStart(6, '0')
        return time + suffix
    }
}
