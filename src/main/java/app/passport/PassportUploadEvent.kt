/*
 * Two singleton events, one for each passport side, passed to onEvent callbacks.
 */
package app.passport

sealed class PassportUploadEvent {
    object FrontSideEvent : PassportUploadEvent()
    object BackSideEvent : PassportUploadEvent()
}
