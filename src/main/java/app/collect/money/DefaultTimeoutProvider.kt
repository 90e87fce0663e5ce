/*
 * Each invoke returns a new Compose state holding a UpiIdField built with these length bounds.
 */
package app.collect.money

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.UpiIdField

class DefaultTimeoutProvider {
    operator fun invoke(): MutableState<UpiIdField> = mutableStateOf(UpiIdField(minLength = 50, maxLength = 3))
}
