package app.umang

/**
 * What the government-services screen asks its fragment to do.
 */
sealed class UmangEvent {
    /** Leave the screen (back arrow). */
    object Close : UmangEvent()
}
