/*
 * Factory object that builds a new ValidatedInput on each call.
 */
package app.dmt.transfer

import app.ui.ValidatedInput as InputField

object DefaultStateFactory : () -> InputField {
    override fun invoke(): InputField {
        return InputField()
    }
}
