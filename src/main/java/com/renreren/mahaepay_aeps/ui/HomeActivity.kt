/*
 * Sets up the home screen and routes the user elsewhere when state requires it. onCreate reads the
 * launch extra, applies the theme, binds the bottom navigation to the nav host's controller, and
 * then starts three collectors on the view model for theme, remote config and login state, before
 * asking Play for update info. The config collector can open ConfigActivity, and the login
 * collector can replace this screen with StartupActivity. navController and navView are assigned
 * early in onCreate because the listener and onSupportNavigateUp use them later.
 */
package com.renreren.mahaepay_aeps.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.lifecycle.lifecycleScope
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.configs.ConfigActivity
import com.renreren.model.Theme
import com.renreren.shared.result.Result
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.config.ConfigData
import com.renreren.shared.util.Config
import dagger.hilt.android.AndroidEntryPoint
import app.hilt.HomeHiltBaseActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.navigation.NavDestination as Destination
import androidx.navigation.NavController
import api2.SessionPreferences
import app.ui.AppUiUtils
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

@AndroidEntryPoint
class HomeActivity : HomeHiltBaseActivity() {

    @Inject
    lateinit var preferenceStorage: SessionPreferences
    lateinit var navController: NavController
    lateinit var navView: BottomNavigationView
    private val viewModel by viewModels<HomeActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Only set when extras exist; getBoolean gives false when "DATA" is absent.
        intent.extras?.apply {
            viewModel.dataFlag = getBoolean("DATA")
        }
        // Applies the current theme at once, so the screen is themed before the themeFlow
        // collector below gets its first value.
        AppUiUtils.applyThemeMode(this, viewModel.selectedTheme)
        // The !! throws at startup if activity_home has no nav_view.
        navView = findViewById<BottomNavigationView>(R.id.nav_view)!!
        // The cast throws if the layout lacks this fragment or holds another type there.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment).navController
        // Wires the bottom navigation to the nav controller: a tap navigates, and the checked item
        // follows the destination.
        navView.setupWithNavController(navController)
        // Plain launch keeps collecting until the activity is destroyed, so theme changes apply
        // even while stopped.
        lifecycleScope.launch {
            viewModel.themeFlow
                .collect { theme: Theme ->
                    AppUiUtils.applyThemeMode(this@HomeActivity, theme)
                }
        }

        // launchWhenStarted suspends collection below STARTED, so ConfigActivity is launched only
        // while this screen is started. Only a Success whose action is SYSTEM_MAINTENANCE or FORCE_UPDATE opens
        // it. Other results are ignored.
        lifecycleScope.launchWhenStarted {
            // collectLatest cancels the handling of an older result when a newer one arrives.
            viewModel.repository()
                .collectLatest { result ->
                    if (result is Result.Success) {
                        val configData: ConfigData = result.data
                        if (configData.action == Config.SYSTEM_MAINTENANCE || configData.action == Config.FORCE_UPDATE) {
                            val intent =
                                Intent(this@HomeActivity, ConfigActivity::class.java)
                            // The cast throws if ConfigData is not Parcelable.
                            intent.putExtra("DATA", configData as Parcelable)
                            startActivity(intent)
                        }
                    }
                }
        }

        // Shows the bottom bar only on the top-level destinations
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                normalNavController: NavController,
                destination: Destination,
                arguments: Bundle?
            ) {
                // Any id not listed, for example a detail screen, hides the bar.
                when (destination.id) {
                    R.id.navigation_home,
                    R.id.navigation_transaction_history,
                    R.id.moreFragment,
                    R.id.navigation_notifications -> {
                        navView.setVisibility(View.VISIBLE)
                    }
                    else -> {
                        navView.setVisibility(View.GONE)
                    }
                }
            }
        })
        // flag starts as true, so the first value does not redirect. A later false opens
        // StartupActivity, and finish removes this screen from the back stack.
        lifecycleScope.launchWhenStarted {
            viewModel.flag.collect { authenticationState ->
                if (!authenticationState) {
                    startActivity(Intent(this@HomeActivity, StartupActivity::class.java))
                    finish()
                }
            }
        }
        // Checks for an available update
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        // Only the success listener is attached, so a failed lookup starts no update.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { updateInfo ->
                // Availability 2 with a staleness of 3 or more days starts a flexible update.
                // Otherwise an immediate one is tried, and nothing starts if it is not allowed. A
                // null staleness counts as -1, so it never passes.
                val flexible = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                val immediate = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    (updateInfo.clientVersionStalenessDays() ?: -1) >= 3 &&
                    updateInfo.isUpdateTypeAllowed(flexible)
                ) {
                    // For example, an available update that is 5 days stale with flexible allowed
                    // lands here. At 1 day stale it falls to the immediate branch instead.
                    appUpdateManager.startUpdateFlow(updateInfo, this, flexible)
                } else if (updateInfo.isUpdateTypeAllowed(immediate)) {
                    appUpdateManager.startUpdateFlow(updateInfo, this, immediate)
                }
            }
    }


    /**
     * navigateUp returns false on the start destination, and the call then falls back to the
     * default handling.
     */
    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp() || super.onSupportNavigateUp()

}
