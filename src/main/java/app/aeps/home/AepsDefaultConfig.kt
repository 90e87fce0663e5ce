package app.aeps.home

import app.ui.AadhaarFieldState

/**
 * A lambda, so each call builds a fresh AadhaarFieldState.
 */
internal val AepsDefaultConfig = { AadhaarFieldState(12, 12, 1) }
