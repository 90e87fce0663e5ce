package app.aeps.home

import app.ui.NumberInputField

/**
 * A lambda, so each call builds a fresh NumberInputField.
 */
internal val AepsDefaultLayout = { NumberInputField(13, 0, 100.0f, 0.0f, 0, 53) }
