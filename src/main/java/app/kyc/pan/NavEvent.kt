/*
 * Navigation events this screen emits; a back press is the only one.
 */
package app.kyc.pan

sealed class NavEvent {
    object BackPressed : NavEvent()
}
