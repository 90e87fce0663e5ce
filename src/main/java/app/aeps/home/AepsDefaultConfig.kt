/*
 * Each call returns a new Aadhaar field with minimum and maximum length 12.
 */
package app.aeps.home

import app.ui.AadhaarFieldState

internal val AepsDefaultConfig = { AadhaarFieldState(minLength = 12, maxLength = 12) }
