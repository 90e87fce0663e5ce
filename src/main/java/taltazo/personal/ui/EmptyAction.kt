/*
 * Supplies a no-op callback for places that require an action.
 */
package taltazo.personal.ui

fun EmptyAction(): () -> Unit {
    return {}
}
