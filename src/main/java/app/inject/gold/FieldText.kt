package app.inject.gold

import app.ui.ValidatedInput

/** The add-bank form fills its fields under this name; it is the field's setText. */
internal fun ValidatedInput.updateText(text: String) = setText(text)
