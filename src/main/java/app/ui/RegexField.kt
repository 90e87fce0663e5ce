package app.ui

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A text field state checked against a regular expression (any non-blank text when there is none)
 * and the length limits. Callers name the limits maxLength/max and minLength/min, and the pattern
 * regex/regEx/regexPattern. An optional field is also valid while empty.
 */
open class RegexField(
    maxLength: Int = -1,
    minLength: Int = 0,
    regex: String? = null,
    max: Int = maxLength,
    min: Int = minLength,
    regEx: String? = regex,
    regexPattern: String? = regEx,
    val isOptional: Boolean = false,
) : ValidatedInput(
    minLength = min,
    maxLength = max,
    required = isOptional,
    validator = RegexValidator(regexPattern),
    errorMessageGenerator = RegexErrorMessage
) {
    val regex: String? = regexPattern
    override var maxLength: Int = max
    override var minLength: Int = min

    /** The limits as its callers read them: at least minLength and at most maxLength characters. */
    override fun isValid(): Boolean = (isOptional && text.isEmpty()) ||
        (text.length >= minLength && (maxLength <= 0 || text.length <= maxLength) && validator(text))

    class RegexValidator(private val pattern: String?) : (String) -> Boolean, Serializable {
        override fun invoke(value: String): Boolean =
            if (pattern.isNullOrEmpty()) fieldValid(value) else Regex(pattern).matches(value)
    }

    object RegexErrorMessage : (String) -> String, Serializable {
        override fun invoke(value: String): String = commonErrorMessage(value)
    }

    /** Writes the limits, pattern and flag that CREATOR reads back, then the text. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxLength)
        parcel.writeInt(minLength)
        parcel.writeString(regex)
        parcel.writeInt(if (isOptional) 1 else 0)
        parcel.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegexField> = object : Parcelable.Creator<RegexField> {
            override fun createFromParcel(parcel: Parcel): RegexField = RegexField(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                isOptional = parcel.readInt() != 0
            ).apply { setText(parcel.readString().orEmpty()) }

            override fun newArray(size: Int): Array<RegexField?> = arrayOfNulls(size)
        }
    }
}
