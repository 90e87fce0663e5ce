/*
 * Supplies a function that ignores its argument and always returns null.
 */
package taltazo.personal.ui

fun NullKeyFunction(): (Any?) -> Any? {
    return { null }
}
