/*
 * Each call returns a new form field built with its defaults.
 */
package app.aeps.home

import app.ui.FormField

internal val DefaultSearchState = { FormField() }
