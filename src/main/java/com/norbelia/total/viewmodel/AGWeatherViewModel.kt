/*
 * Call initViewModel during onCreate, then initPermission, which either loads at once or asks for
 * coarse location first. The result lands in the weather state and any failure in message.
 */
package com.norbelia.total.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import com.norbelia.screen.record.R
import com.norbelia.total.bean.Weather
import com.norbelia.total.interfacee.net.AGWeatherApi
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/**
 * The weather of the device's place: asks for the location permission, then the backend.
 */
class AGWeatherViewModel : BaseNetViewModel() {

    val weather = mutableStateOf<Weather?>(null)
    val message = mutableStateOf<String?>(null)

    /**
     * Both are lateinit, so calling initPermission before initViewModel throws because they are
     * still unset.
     */
    private lateinit var context: Context
    private lateinit var permission: ActivityResultLauncher<String>

    /** Call in the activity's onCreate: the permission request is registered there. */
    fun initViewModel(activity: ComponentActivity) {
        // Only the application context is kept, not the activity itself.
        context = activity.applicationContext
        permission = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) loadWeather() else message.value = context.getString(R.string.location_denied)
        }
    }

    /**
     * With the permission already granted, the weather loads at once; otherwise the launcher's
     * callback loads it or reports the denial.
     */
    fun initPermission() {
        if (ContextCompat.checkSelfPermission(context, LOCATION) == PackageManager.PERMISSION_GRANTED) {
            loadWeather()
        } else {
            permission.launch(LOCATION)
        }
    }

    private fun loadWeather() {
        val locations = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = try {
            // Takes the first enabled provider that has a cached fix; no fresh location is
            // requested, so a device without a cached fix gets the unknown-location message.
            locations.getProviders(true).firstNotNullOfOrNull { locations.getLastKnownLocation(it) }
        } catch (e: SecurityException) {
            null
        }
        if (location == null) {
            message.value = context.getString(R.string.location_unknown)
            return
        }
        // A successful answer also clears any earlier message.
        request(Weather::class.java, { api(AGWeatherApi::class.java).weather(location.latitude, location.longitude) },
            { weather.value = it; message.value = null }, { message.value = it })
    }

    private companion object {
        const val LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
    }
}
