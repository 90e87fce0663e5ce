/*
 * ViewModel that delegates all ThemeSource members to the constructor-supplied instance.
 */
package com.renreren.mahaepay_aeps.ui.more

import androidx.lifecycle.ViewModel
import app.more.theme.ThemeSource

class ThemeViewModel(themedActivityDelegate: ThemeSource) : ViewModel(), ThemeSource by themedActivityDelegate{
}
