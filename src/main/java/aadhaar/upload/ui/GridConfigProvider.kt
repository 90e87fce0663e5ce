package aadhaar.upload.ui

import app.ui.AadhaarFieldState

/**
 * Provides default grid configuration state for Aadhaar field layout.
 *
 * Each call returns a new instance of [AadhaarFieldState] with predefined values.
 */
internal object GridConfigProvider : () -> AadhaarFieldState {
    override fun invoke(): AadhaarFieldState {
        // Each call builds a fresh instance, so callers never share one.
        return AadhaarFieldState(null, 12, 12)
    }
}
