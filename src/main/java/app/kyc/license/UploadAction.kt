/*
 * The two events that onEvent handlers receive. Each one is a singleton object.
 */
package app.kyc.license

sealed class UploadAction {
    object Dismiss : UploadAction()
    object Confirm : UploadAction()
}
