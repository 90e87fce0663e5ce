package app.pos2

class DismissAction(
    private val callback: (NavigationEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        // The toolbar's navigation click always maps to Finish.
        callback(NavigationEvent.Finish)
    }
}
