/*
 * Returns a callback that accepts a path string and ignores it.
 */
package app.taltazo.rc

fun PathCallback(): (String) -> Unit = {}
