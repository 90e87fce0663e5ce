/*
 * Each call creates a new form field with default settings.
 */
package app.aeps.home

import app.ui.FormField

internal val DefaultAepsState = { FormField() }
