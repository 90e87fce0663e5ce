package app.taltazo.ui

/**
 * Sends TaltazoEvent.Empty when invoked and carries no selection details.
 */
class SelectOperationLambda(private val onOperationSelected: (TaltazoEvent) -> Unit) :
    () -> Unit {
    override operator fun invoke() {
        onOperationSelected.invoke(TaltazoEvent.Empty)
    }
}
