/*
 * Returns a factory that builds a new ValidatedInput with its default arguments on each call.
 */
package app.store2

import app.ui.ValidatedInput

fun buildFreshAddressFieldStateFactory() =
    { ValidatedInput() } as () -> ValidatedInput
