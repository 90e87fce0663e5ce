/*
 * Holds a two-string check that accepts every pair of inputs.
 */
package app.ui

val AlwaysTrueValidator: Function2<String, String, Boolean> =
    { _: String, _: String -> true }
