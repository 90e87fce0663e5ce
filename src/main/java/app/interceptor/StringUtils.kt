package app.interceptor

import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renreren.mahaepay_aeps.R
import kotlinx.coroutines.channels.SendChannel
import java.io.File
import java.util.Locale
import java.util.UUID

/**
 * Small text, number and event helpers shared by the screens. Each helper is also imported by
 * name (import app.interceptor.StringUtils.x), so both StringUtils.x(value) and value.x() work.
 */
object StringUtils {

    private const val NOT_AVAILABLE = "N/A"
    private const val RUPEE = "\u20B9"

    /** The smallest amount an agent may enter (the amount fields start their range at 100). */
    private const val MINIMUM_AMOUNT = 100

    // ---- events ----

    /** Hands [element] to [channel] without suspending; a full or closed channel drops it. */
    fun <E> offerSafely(channel: SendChannel<E>, element: E): Boolean =
        runCatching { channel.trySend(element).isSuccess }.getOrDefault(false)

    @JvmName("offerSafelyExt")
    fun <E> SendChannel<E>.offerSafely(element: E): Boolean = offerSafely(this, element)

    fun <E> sendEvent(channel: SendChannel<E>, element: E): Boolean = offerSafely(channel, element)

    fun <E> postEvent(channel: SendChannel<E>, element: E): Boolean = offerSafely(channel, element)

    /** Sets [value] only when it differs from the current one, so observers see no repeat. */
    fun <T> setIfChanged(liveData: LiveData<T>, value: T) {
        if (liveData.value != value) (liveData as MutableLiveData<T>).value = value
    }

    @JvmName("setIfChangedExt")
    fun <T> LiveData<T>.setIfChanged(value: T) = setIfChanged(this, value)

    // ---- text ----

    /** The text itself, or "N/A" when it is null or empty. */
    fun valueOrNa(value: String?): String = if (value.isNullOrEmpty()) NOT_AVAILABLE else value

    @JvmName("valueOrNaExt")
    fun String?.valueOrNa(): String = valueOrNa(this)

    /** Upper-case first letters of the first two words, e.g. "Ravi Kumar" gives "RK". */
    fun getInitials(name: String?): String =
        name.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it.first().uppercase() }

    @JvmName("getInitialsExt")
    fun String?.getInitials(): String = getInitials(this)

    fun concat(first: String, second: String): String = "$first $second"

    /** [prefix] followed by [value]; an empty value stays empty. */
    fun prependIfNotEmpty(value: String, prefix: String): String =
        if (value.isEmpty()) value else prefix + value

    fun inBrackets(text: String): String = "($text)"

    // ---- numbers ----

    /**
     * The amount with two decimals (as the payment requests carry it, e.g. 1250.00), after
     * [symbol]; text that is not a number is passed on as it is.
     */
    fun formatAmount(amount: Any?, symbol: String = ""): String {
        val number = when (amount) {
            is Number -> amount.toDouble()
            else -> amount?.toString()?.trim()?.replace(",", "")?.toDoubleOrNull()
        } ?: return symbol + (amount?.toString() ?: "")
        return symbol + String.format(Locale.US, "%.2f", number)
    }

    /** As [formatAmount], with the rupee sign unless another [symbol] is given. */
    fun formatCurrency(amount: Any?, symbol: String = RUPEE): String = formatAmount(amount, symbol)

    /** The helper line under an amount field, e.g. "Minimum amount ₹100". */
    @Composable
    fun getMinimumAmountMessage(): String =
        stringResource(R.string.text_minimum_amount, formatCurrency(MINIMUM_AMOUNT))

    fun parseFloatSafe(str: String?): Float = str?.trim()?.toFloatOrNull() ?: 0f

    @JvmName("parseFloatSafeExt")
    fun String?.parseFloatSafe(): Float = parseFloatSafe(this)

    fun parseIntSafe(str: String?): Int = str?.trim()?.toIntOrNull() ?: 0

    @JvmName("parseIntSafeExt")
    fun String?.parseIntSafe(): Int = parseIntSafe(this)

    fun parseDoubleSafe(str: String?): Double = str?.trim()?.toDoubleOrNull() ?: 0.0

    /** An amount typed by the user (separators allowed); 0 when it is not a number. */
    fun parseAmount(amount: String?): Float = parseFloatSafe(amount?.replace(",", ""))

    @JvmName("parseAmountExt")
    fun String?.parseAmount(): Float = parseAmount(this)

    // ---- checks ----

    fun isValidEmail(text: String?): Boolean =
        !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

    /** A UPI id: a handle of letters, digits, dots, dashes or underscores, then @provider. */
    fun isValidUpiId(text: String?): Boolean =
        !text.isNullOrEmpty() && Regex("^[\\w.\\-]{2,256}@[a-zA-Z][a-zA-Z0-9.]{1,63}$").matches(text)

    /** Only digits, and not all of them zero. */
    fun String?.isNonZeroAccountNumber(): Boolean =
        !isNullOrEmpty() && all { it.isDigit() } && any { it != '0' }

    fun isNumeric(text: String, allowDecimal: Boolean): Boolean =
        if (allowDecimal) text.all { it.isDigit() || it == '.' } && text.count { it == '.' } <= 1
        else text.all { it.isDigit() }

    fun isAlphanumeric(text: String, allowSpaces: Boolean): Boolean =
        text.all { it.isLetterOrDigit() || (allowSpaces && it == ' ') }

    /**
     * The reference number format of a payment mode: 12 digits for IMPS and UPI, 16 letters or
     * digits for NEFT, 22 for RTGS; null for a mode without a fixed format.
     */
    fun toUtrPattern(mode: String): String? = when (mode.uppercase()) {
        "IMPS", "UPI" -> "^[0-9]{12}$"
        "NEFT" -> "^[A-Za-z0-9]{16}$"
        "RTGS" -> "^[A-Za-z0-9]{22}$"
        else -> null
    }

    // ---- files and ids ----

    /** The file's size in megabytes; 0 when it does not exist. */
    fun File.getFileSizeMb(): Double = (if (exists()) length().toDouble() else 0.0) / 1024 / 1024

    /** A new random id (the text it is read from is not used). */
    val String.toUUID: String
        get() = UUID.randomUUID().toString()
}
