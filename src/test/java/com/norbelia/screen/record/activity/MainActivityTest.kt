/*
 * Drives MainActivity through the record flow under Robolectric, with the device services faked.
 * It checks the animation state, started services, the saved video, dialogs and recorder settings.
 * Each test launches the activity, grants permissions, taps the Lottie button and answers the
 * screen-capture consent. It then waits for the expected state by reading the name of the
 * animation's first layer. Recorder settings are read off the MediaRecorder inside the activity's
 * HBRecorder. Services are checked by the action of each started intent, in order.
 */
package com.norbelia.screen.record.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaRecorder
import android.preference.ListPreference
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.airbnb.lottie.LottieAnimationView
import com.hbisoft.hbrecorder.HBRecorder
import com.norbelia.screen.record.R
import com.norbelia.screen.record.service.ScreenRecordingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCaptureManager::class, ShadowCapture::class, ShadowScanner::class])
class MainActivityTest {

    /**
     * The Robolectric Application, used here for permissions, started activities and services, and
     * preferences.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set again in setUp, so each test starts with an empty store.
     */
    private lateinit var store: FakeMediaStore
    /**
     * Granted together before each record tap. The denial case revokes RECORD_AUDIO alone.
     */
    private val permissions =
        arrayOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Before
    fun setUp() {
        // Registers the fake under the MediaStore authority, so the activity's MediaStore inserts
        // and file opens reach it.
        store = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
    }

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * This animation view is the record button. A tap starts, cancels or stops recording depending
     * on the state.
     */
    private fun MainActivity.button() = findViewById<LottieAnimationView>(R.id.animation_view)!!

    /** The name of the loaded animation's layer. */
    private fun MainActivity.animation() = button().composition?.layers?.get(0)?.name

    /**
     * Answers the latest startActivityForResult, which is the capture consent, with the given
     * result and data. Passing null data makes the start fail.
     */
    private fun MainActivity.consent(result: Int, data: Intent? = Intent()) {
        val request = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(request.intent, result, data)
    }

    /** Taps record with the permissions granted and gives the consent with [data]. */
    private fun MainActivity.tapRecordAndConsent(data: Intent? = Intent()) {
        // Permissions are granted before the tap because a denied permission leads to a request
        // instead of the consent, as the countdown test shows.
        shadowOf(app).grantPermissions(*permissions)
        button().performClick()
        consent(Activity.RESULT_OK, data)
    }

    /** Taps record with the permissions granted and the consent given, then waits out the countdown. */
    private fun MainActivity.record() {
        tapRecordAndConsent()
        // The countdown passes on its own, and this waits until the recording layer shows.
        waitUntil { animation() == RECORDING }
    }

    private fun MainActivity.mediaRecorder(): ShadowMediaRecorder {
        // Reaches the activity's lazily made HBRecorder through its delegate field, then the
        // MediaRecorder it holds in its recorder field, both by reflection. The lookup fails if
        // either field name differs.
        val recorder = ReflectionHelpers.getField<Lazy<HBRecorder>>(this, "recorder\$delegate").value
        return shadowOf(ReflectionHelpers.getField<MediaRecorder>(recorder, "recorder"))
    }

    /**
     * Takes the next started service intent off the queue, so successive calls see starts and
     * stops in the order they happened. Returns null when none is left.
     */
    private fun nextServiceAction() = shadowOf(app).nextStartedService?.action

    @Test
    fun launchOpensTheRecorder() {
        // SplashActivity opens MainActivity on setup, and MainActivity is then built from that
        // intent.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(READY, main.animation())
        // Exactly one inject log line means the component injected this activity once.
        assertEquals(1, ShadowLog.getLogsForTag("AppSingletonComponent").count { it.msg == "inject MainActivity" })
    }

    @Test
    fun recordStopAndOpenTheSavedVideo() {
        val activity = launch()
        activity.tapRecordAndConsent()
        waitUntil { activity.animation() == COUNTDOWN }
        waitUntil { activity.animation() == RECORDING }
        // Robolectric only records the service start, so the service is built and started by hand
        // to read the title of its foreground notification.
        assertEquals("ACTION_START_FOREGROUND_SERVICE", nextServiceAction())
        val service = Robolectric.buildService(ScreenRecordingService::class.java,
            Intent("ACTION_START_FOREGROUND_SERVICE")).create().startCommand(0, 1).get()
        assertEquals(activity.getString(R.string.notification_title),
            shadowOf(service).lastForegroundNotification.extras.getString("android.title"))
        // Keep-screen-on is set while recording.
        assertTrue(shadowOf(activity.window).getFlag(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON))

        // A tap while recording stops it. The state returns to READY, the stop action follows the
        // start, and the single MediaStore row has IS_PENDING cleared to 0.
        activity.button().performClick()
        assertEquals(READY, activity.animation())
        assertEquals("ACTION_STOP_FOREGROUND_SERVICE", nextServiceAction())
        val video = store.rows.entries.single()
        assertEquals(0, video.value.getAsInteger(MediaStore.Video.Media.IS_PENDING))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val name = video.value.getAsString(MediaStore.Video.Media.DISPLAY_NAME)
        // The saved-video dialog names the row's DISPLAY_NAME. After the looper drains, its
        // positive button opens that row's URI with ACTION_VIEW.
        assertEquals("Video saved: $name", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(video.key, open.data)

        store.refuse = true // no MediaStore row: the recorder's own file is saved and scanned
        // With the insert refused, the opened video has a file URI, the one the fake scanner
        // reported.
        activity.record()
        activity.button().performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("file", shadowOf(app).nextStartedActivity.data!!.scheme)
    }

    @Test
    fun tapDuringCountdownDeclinedConsentAndDeniedPermissionStayReady() {
        val activity = launch()
        activity.tapRecordAndConsent()
        waitUntil { activity.animation() == COUNTDOWN }
        // A tap during the countdown cancels it and returns to READY.
        activity.button().performClick()
        assertEquals(READY, activity.animation())
        // Real time passes and the main looper drains, so a start still pending from the countdown
        // would have run by now. None did, and no service was started.
        Thread.sleep(3500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(READY, activity.animation())
        assertNull(nextServiceAction())

        activity.button().performClick()
        // Declining the consent leaves the state at READY.
        activity.consent(Activity.RESULT_CANCELED)
        assertEquals(READY, activity.animation())

        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        activity.button().performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        // The denial is fed back by hand with -1, which is PackageManager.PERMISSION_DENIED. The
        // activity then toasts permission_denied and stays READY.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast())
        assertEquals(READY, activity.animation())
    }

    @Test
    fun switchOffTakesTheAudioBoxAndMicRadios() {
        val activity = launch()
        // These stored settings are ignored once the switch is off. The run below records at full
        // screen size, 30 fps, the default audio source and AAC, whatever the preferences say.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("key_video_resolution", "1")
            .putString("key_video_fps", "0").putString("key_audio_source", "2").commit()
        val switch = activity.findViewById<SwitchCompat>(R.id.switch_compat)!!
        switch.isChecked = true
        activity.record()
        activity.button().performClick()
        switch.isChecked = false
        // With the switch off, second_radio_button gives MediaRecorder.AudioSource.DEFAULT.
        activity.findViewById<RadioButton>(R.id.second_radio_button)!!.isChecked = true
        activity.record()
        val screen = activity.resources.displayMetrics
        with(activity.mediaRecorder()) {
            assertEquals(screen.widthPixels to screen.heightPixels, videoWidth to videoHeight)
            assertEquals(30, videoFrameRate)
            assertEquals(MediaRecorder.AudioSource.DEFAULT, audioSource)
        }
        assertEquals(MediaRecorder.AudioEncoder.AAC, activity.mediaRecorder().audioEncoder)
        activity.button().performClick()

        // radio_button with check_box cleared leaves the audio encoder at 0, where the previous
        // run used AAC.
        activity.findViewById<RadioButton>(R.id.radio_button)!!.isChecked = true
        activity.findViewById<CheckBox>(R.id.check_box)!!.isChecked = false
        activity.record()
        assertEquals(0, activity.mediaRecorder().audioEncoder)
    }

    @Test
    fun switchOnAppliesTheStoredSettings() {
        val activity = launch()
        // Tapping the subtitle opens SettingsActivity, whose resolution list offers the values 0
        // to 4.
        activity.findViewById<TextView>(R.id.subtitle_view)!!.performClick()
        val settingsIntent = shadowOf(app).nextStartedActivity
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, settingsIntent).setup().get()
        @Suppress("DEPRECATION")
        val resolution = settings.findPreference("key_video_resolution") as ListPreference
        assertEquals(listOf("0", "1", "2", "3", "4"), resolution.entryValues.map { it.toString() })
        // With the switch on the recorder must follow this mapping: resolution 3 gives 1280x720,
        // fps 4 gives 25, audio 1 gives CAMCORDER, format 3 gives WEBM and bitrate 0 gives
        // 8,000,000.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("key_video_resolution", "3").putString("key_video_fps", "4")
            .putString("key_audio_source", "1").putString("key_output_format", "3")
            .putString("key_video_bitrate", "0").commit()
        activity.findViewById<SwitchCompat>(R.id.switch_compat)!!.isChecked = true
        activity.record()
        val recorder = activity.mediaRecorder()
        assertEquals(1280 to 720, recorder.videoWidth to recorder.videoHeight)
        assertEquals(25, recorder.videoFrameRate)
        assertEquals(MediaRecorder.AudioSource.CAMCORDER, recorder.audioSource)
        assertEquals(MediaRecorder.OutputFormat.WEBM, recorder.outputFormat)
        assertEquals(8_000_000, recorder.videoEncodingBitRate)
    }

    @Test
    fun recordingErrorsShowTheirMessageResetAndStopTheService() {
        val activity = launch()
        activity.tapRecordAndConsent(null) // consent without its data: the start fails
        // The failed start toasts recording_permission_error, resets to READY and stops the
        // service, which shows as the last started service.
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.recording_permission_error) }
        assertEquals(READY, activity.animation())
        assertEquals("ACTION_STOP_FOREGROUND_SERVICE", shadowOf(app).allStartedServices.last().action)

        // Each error code goes straight into onRecordingError. The test pairs 48 with
        // max_file_size_reached and 7 with recording_error, and both reset to READY and stop the
        // service.
        for ((code, message) in listOf(48 to R.string.max_file_size_reached, 7 to R.string.recording_error)) {
            activity.record()
            // Clearing the queue of started services makes the error's stop the next service.
            shadowOf(app).clearStartedServices()
            activity.onRecordingError(code, "reason")
            assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast())
            assertEquals(READY, activity.animation())
            assertEquals("ACTION_STOP_FOREGROUND_SERVICE", nextServiceAction())
        }
    }

    /**
     * First-layer names of the three Lottie animations, which animation() is compared against.
     */
    private companion object {
        const val READY = "record_ready"
        const val COUNTDOWN = "record_countdown"
        const val RECORDING = "record_recording"
    }
}
