/*
 * Holds a function that ignores its argument of any type and returns null.
 */
package app.ui

val NullStringLambda: (Any?) -> String? = { null }
