package com.renreren.mahaepay_aeps.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.G
import androidx.lifecycle.lifecycleScope
import app.hilt.StartupHiltBaseActivity
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.configs.ConfigActivity
import com.renreren.shared.result.Result
import kotlinx.coroutines.flow.collectLatest
import app.lifecycle.k_2

class StartupActivity : StartupHiltBaseActivity() {

    private val homeViewModel: HomeActivityViewModel by viewModels()
    private lateinit var navController: k_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.startup_activity)

        navController = G(this)

        lifecycleScope.e {
            homeViewModel.repository.loadConfig().collectLatest { result ->
                if (result is Result.Success) {
                    when (result.data.action.ordinal) {
                        1 -> {
                            startActivity(
                                Intent(
                                    this@StartupActivity,
                                    ConfigActivity::class.java
                                ).apply {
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


    override fun x(): Boolean {
        return navController.q() || super.x()
    }
}
