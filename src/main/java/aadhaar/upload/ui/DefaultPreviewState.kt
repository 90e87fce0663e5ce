package aadhaar.upload.ui

import app.ui.FormField

/**
 * A lambda that provides a default instance of [FormField].
 *
 * @return A new [FormField] instance created with its default constructor.
 */
internal object DefaultPreviewState : () -> FormField {
    override fun invoke(): FormField {
        // Only default constructor values are used, and each call returns a distinct instance.
        return FormField()
    }
}
