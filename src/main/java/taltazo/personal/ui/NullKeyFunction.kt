package taltazo.personal.ui

/**
 * Returns a function that ignores its argument and always yields null.
 */
fun NullKeyFunction(): kotlin.jvm.functions.Function1<Any?, Any?> {
    return { null }
}
