package app.insurance2


object NullResultAction : Function0<Any?> {
    /**
     * A stateless singleton; every call passes null to `mutableStateOf` and returns its result.
     */
    override operator fun invoke(): Any? = androidx.compose.runtime.mutableStateOf(null)
}
