/*
 * Each call returns a new number field with maximum length 13 and minimum value 100.
 */
package app.aeps.home

import app.ui.NumberInputField

internal val AepsDefaultLayout = { NumberInputField(maxLength = 13, minValue = 100.0f) }
