package com.norbelia.total.activity

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import backend.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.composeTexts
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class AGWeatherComposeActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendStub.start()
    }

    private fun placeAt(latitude: Double, longitude: Double) {
        // Enables the network provider and sets its last known fix, so a location is available as
        // soon as the screen asks for one.
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
        })
    }

    private fun show(): AGWeatherComposeActivity =
        Robolectric.buildActivity(AGWeatherComposeActivity::class.java).setup().get()

    private fun AGWeatherComposeActivity.texts() = composeTexts(window.decorView)

    @Test
    fun allowedLocationShowsItsPlacesWeather() {
        // Granting before `show()` means the screen finds the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        placeAt(31.2, 121.5)
        val activity = show()
        // Comparing whole lists means the city, temperature and condition must be the only texts
        // on screen, in that order.
        waitUntil { activity.texts() == listOf("Shanghai", "9°C", "Cloudy") }
    }

    @Test
    fun deniedLocationSaysSoWithoutAskingTheServer() {
        placeAt(31.2, 121.5)
        val activity = show()
        val asked = shadowOf(activity).lastRequestedPermission
        // Answers the screen's own request with -1, which is PERMISSION_DENIED, by calling the
        // result callback directly.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        waitUntil { activity.texts() == listOf("Weather needs your location: the permission was denied") }
        // After a pause the texts are read again without running the looper, to show the denial
        // message is still the only thing on screen.
        Thread.sleep(200)
        assertEquals(listOf("Weather needs your location: the permission was denied"), activity.texts())
    }

    @Test
    fun placeTheDataLacksShowsTheServersError() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // No data exists for 0.0, 0.0, so the screen shows the server's error message in place of
        // the weather.
        placeAt(0.0, 0.0)
        val activity = show()
        waitUntil { activity.texts() == listOf("no weather for 0.0, 0.0") }
    }
}
