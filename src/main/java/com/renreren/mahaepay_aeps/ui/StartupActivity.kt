/*
 * Hosts the startup navigation graph and, while started, watches the repository flow from
 * HomeActivityViewModel to hand off to ConfigActivity. Only Result.Success values act on it. The
 * enum ordinal of their action picks the branch, and ordinals 1 and 2 both start ConfigActivity
 * with the whole data object. Other results and ordinals leave the user on the current
 * destination.
 */
package com.renreren.mahaepay_aeps.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.lifecycleScope
import app.hilt.StartupHiltBaseActivity
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.configs.ConfigActivity
import com.renreren.shared.result.Result
import kotlinx.coroutines.flow.collectLatest
import androidx.navigation.NavController

class StartupActivity : StartupHiltBaseActivity() {

    private val homeViewModel: HomeActivityViewModel by viewModels()
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.startup_activity)

        // The cast requires startup_activity to hold a NavHostFragment with this id. The lookup
        // must come after setContentView so that the fragment exists.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_startup) as NavHostFragment).navController

        // launchWhenStarted suspends collection while the activity is below STARTED, so
        // ConfigActivity is never launched from the background. collectLatest cancels handling of
        // an older value when a newer one arrives.
        lifecycleScope.launchWhenStarted {
            homeViewModel.repository().collectLatest { result ->
                if (result is Result.Success) {
                    // Example: an action that is its enum's second constant has ordinal 1 and
                    // opens ConfigActivity. The first constant, ordinal 0, matches no branch.
                    when (result.data.action.ordinal) {
                        1 -> {
                            startActivity(
                                Intent(
                                    this@StartupActivity,
                                    ConfigActivity::class.java
                                ).apply {
                                    // The whole data object is passed, so this putExtra call needs
                                    // its type to be Parcelable or Serializable.
                                    putExtra("DATA", result.data)
                                }
                            )
                        }
                        2 -> {
                            startActivity(
                                Intent(
                                    this@StartupActivity,
                                    ConfigActivity::class.java
                                ).apply {
                                    putExtra("DATA", result.data)
                                }
                            )
                        }
                    }
                }
            }
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false at the graph's start destination, and in that case the
        // activity's default up handling runs.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
