/*
 * Returns a factory that builds a new DropdownFieldState with its default arguments on each call.
 */
package app.store2

import common.DropdownFieldState as DropdownField

fun buildDefaultDropdownStateFactory() = { DropdownField() } as () -> DropdownField
