package app.navigation

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/** The navigation controller of the host [view] sits in (the screen's ComposeView). */
fun navControllerOf(view: View): NavController = Navigation.findNavController(view)
