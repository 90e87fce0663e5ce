/*
 * Keeps one input field's state for Compose. The text and the focus and error flags sit in
 * mutableStateOf holders, while value, the length limits, required, validator and
 * errorMessageGenerator decide how the field is checked. errorMessage yields text only when
 * isValid is false and showError was set by showErrorIfLostFocus after focus was marked lost.
 * Parceling writes the configuration but not the text or flags, so a restored field starts from
 * initialValue.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.mutableStateOf
import java.io.Serializable

open class ValidatedInput(
    var value: String? = null,
    open val minLength: Int = -1,
    open val maxLength: Int = -1,
    var required: Boolean? = false,
    var initialValue: String? = "",
    val validator: (String) -> Boolean = FieldValidator,
    val errorMessageGenerator: (String) -> String? = EmptyStringFunction,
    open var enabled: Boolean = false
) : Parcelable {

    val textState = mutableStateOf("")
    var text: String
        /**
         * JvmName moves this getter off the JVM name getText, which the function below uses;
         * setText and the isFocused setter are renamed for the same reason.
         */
        @JvmName("textValue")
        get() = textState.value
        set(value) { textState.value = value }

    /** The current text, for callers that read it as a call. */
    fun getText(): String = text
    val hasLostFocus = mutableStateOf(false)
    val focused = mutableStateOf(false)
    val showError = mutableStateOf(false)

    init {
        if (!initialValue.isNullOrEmpty())
            setText(initialValue!!)
    }


    /**
     * The first matching rule decides. Required and empty returns true; a positive minLength
     * rejects text longer than it; a positive maxLength rejects text shorter than it; otherwise
     * the validator decides. With both limits at 3, "ab" and "abcd" return false and "abc" reaches
     * the validator.
     */
    open fun isValid(): Boolean {
        if (required == true && text.isEmpty())
            return true
        if (minLength > 0)
            if (text.length > minLength)
                return false
        if (maxLength > 0)
            if (text.length < maxLength)
                return false
        return validator(text)
    }

    /** The label the field is shown under; the text fields write it on every composition. */
    var label: String = ""
    var hint: String = ""
    var isReadOnly: Boolean = false

    var isFocused: Boolean
        get() = focused.value
        @JvmName("updateFocused")
        set(value) = setFocused(value)

    /**
     * A call with true also sets hasLostFocus, which later lets showErrorIfLostFocus turn errors
     * on.
     */
    fun setFocused(isFocused: Boolean) {
        focused.value = isFocused
        if (isFocused) onFocusLost()
    }

    fun onFocusLost() {
        hasLostFocus.value = true
    }

    @JvmName("updateText")
    fun setText(s: String) {
        textState.value = s
    }

    fun hideError() {
        showError.value = false
        errorMessage
    }

    fun showErrorIfLostFocus() {
        if (hasLostFocus.value)
            showError.value = true
    }

    fun shouldShowError(): Boolean {
        return !isValid() && showError.value
    }

    open val errorMessage: String?
        // A field without a separate value reports on its text
        get() = if (shouldShowError()) (errorMessageGenerator as (String?) -> String?)(value ?: text) else null

    /**
     * value takes precedence over text in errorMessage, while isValid still checks only text.
     */
    fun updateValue(value: String) {
        this.value = value
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readSerializable() as (String) -> Boolean,
        parcel.readSerializable() as (String) -> String,
        parcel.readInt() != 0
    )

    /**
     * Must mirror the Parcel constructor's read order; casting a validator or generator that is
     * not Serializable throws ClassCastException.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeInt(minLength)
        parcel.writeInt(maxLength)
        val req = required
        if (req == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (req) 1 else 0)
        }
        parcel.writeString(initialValue)
        parcel.writeSerializable(validator as Serializable)
        parcel.writeSerializable(errorMessageGenerator as Serializable)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidatedInput> {
        override fun createFromParcel(parcel: Parcel): ValidatedInput {
            return ValidatedInput(parcel)
        }

        override fun newArray(size: Int): Array<ValidatedInput?> {
            return arrayOfNulls(size)
        }
    }
}
