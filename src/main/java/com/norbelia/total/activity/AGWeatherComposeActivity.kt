/*
 * Hosts the weather screen in Compose, drawn edge to edge, backed by a weather view model scoped
 * to this activity.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.norbelia.total.viewmodel.AGWeatherViewModel
import screens.WeatherScreen

class AGWeatherComposeActivity : BaseWeatherComposeActivity() {

    private val weatherViewModel: AGWeatherViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // The view model is given the activity before the screen is composed. Permission setup
        // runs only after setContent.
        weatherViewModel.initViewModel(this)

        setContent {
            WeatherScreen(viewModel = weatherViewModel)
        }
        weatherViewModel.initPermission()
    }
}
