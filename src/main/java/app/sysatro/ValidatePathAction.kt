package app.sysatro

/**
 * Single shared instance passed as the picker's path callback; holds no state.
 */
object ValidatePathAction : (String) -> Unit {

    override fun invoke(path: String) {
        // The selected path is ignored.
    }
}
