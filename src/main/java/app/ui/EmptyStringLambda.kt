/*
 * Holds a function that ignores its nullable argument and returns an empty string.
 */
package app.ui

val EmptyStringLambda: (String?) -> String = { "" }
