/*
 * Sealed set of navigation events; Finish is the only one declared.
 */
package app.pos2

sealed class NavigationEvent {

    object Finish: NavigationEvent()

}
