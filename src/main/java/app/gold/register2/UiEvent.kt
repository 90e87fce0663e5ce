/*
 * Declares the UI events; UiEventDispatcher sends Dismissed to its callback.
 */
package app.gold.register2

sealed class UiEvent {
        object Dismissed : UiEvent()
    }
