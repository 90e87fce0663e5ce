package taltazo.personal.ui

/**
 * The returned action does nothing, for places where a callback is required.
 */
fun EmptyAction(): kotlin.jvm.functions.Function0<Unit> {
    return {}
}
