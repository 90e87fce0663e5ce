/*
 * Supplies a new phone field state with a 10 to 13 character length range on each call.
 */
package app.aeps.home

import app.ui.PhoneFieldState

internal object DefaultSpacingProvider : () -> PhoneFieldState {
  override fun invoke(): PhoneFieldState {
    return PhoneFieldState(
      maxLength = 13,
      minLength = 10
    )
  }
}
