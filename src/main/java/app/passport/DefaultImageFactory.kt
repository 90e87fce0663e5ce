/*
 * Supplies a new PassportFieldState built from null, -1 and -1.
 */
package app.passport

import app.ui.PassportFieldState

internal object DefaultImageFactory : () -> PassportFieldState {

    override fun invoke(): PassportFieldState = PassportFieldState(null, -1, -1)
}
