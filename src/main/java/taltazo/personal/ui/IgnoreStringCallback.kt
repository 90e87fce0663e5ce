/*
 * Supplies a string callback that discards every value it receives.
 */
package taltazo.personal.ui

fun IgnoreStringCallback(): (String) -> Unit {
    return {}
}
