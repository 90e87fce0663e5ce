package ime

// Listener that ignores every list it receives.
object ItemListObserver : (List<InputItem>) -> Unit by {}
