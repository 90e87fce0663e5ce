/*
 * Shows a blocking configuration status screen and closes itself once the configuration no longer
 * requires an action. The ConfigData passed under the "DATA" extra decides whether the update
 * status UI is drawn. Meanwhile, a collector started with the activity watches the home view
 * model's repository and finishes the activity as soon as a successful result reports NO_ACTION.
 */
package com.renreren.mahaepay_aeps.ui.configs

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import app.config.ConfigData
import app.inject.activity.InjectableActivity
import app.pos.compose.showUpdateStatus
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.ui.HomeActivityViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.util.Config

class ConfigActivity : InjectableActivity() {

    private val homeViewModel: HomeActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = intent.getParcelableExtra<ConfigData>("DATA")
        // Without the extra no content is set, yet the repository collector below still runs and
        // can still close the activity.
        if (config != null) {
            setContent {
                AppTheme.ThemedContent {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colors.background
                    ) {
                        if (config.action != Config.NO_ACTION) {
                            showUpdateStatus(
                                config.action, config.message
                            )
                        }
                    }
                }
            }
        }
        // launchWhenStarted suspends collection while the activity is stopped and resumes it when
        // the activity is started again.
        lifecycleScope.launchWhenStarted {
            homeViewModel.repository().collect { configU ->
                if (configU is Result.Success) {
                    if (configU.data.action == Config.NO_ACTION) {
                        finish()
                    }
                }
            }
        }

    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {

    }
}
