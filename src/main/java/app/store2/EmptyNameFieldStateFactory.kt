/*
 * Returns a factory that builds a new FormField with its default arguments on each call.
 */
package app.store2

import app.ui.FormField

fun buildEmptyNameFieldStateFactory() = { FormField() } as () -> FormField
