package app.taltazo.rc


object AlwaysFalseProvider : Function0<Any?> {
    /**
     * Calls mutableStateOf(false) on every invoke; no result is cached.
     */
    override fun invoke(): Any? {
        return androidx.compose.runtime.mutableStateOf(false)
    }
}
