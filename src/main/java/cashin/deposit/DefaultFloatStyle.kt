/*
 * Supplies a new NumberInputField with maxLength 13 on each call.
 */
package cashin.deposit

import app.ui.NumberInputField

object DefaultFloatStyle : Function0<NumberInputField> {
    override fun invoke(): NumberInputField {
        return NumberInputField(maxLength = 13)
    }
}
