package app.hilt

/**
 * Implemented by a host activity that wants to know when a ToolbarFragment's view, holding a
 * view with id toolbar, has been created.
 */
interface ToolbarListener {
    fun onToolbarReady()
}
