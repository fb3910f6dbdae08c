/*
 * Runs a screen-recording screen in which a tap on the animation view acts on recordState: it
 * requests permissions when ready, cancels a running countdown, or stops an active recording. When
 * every permission is granted, forwardPermissionResult calls requestScreenCapture, which
 * configures the HBRecorder and asks for capture consent. onActivityResult then waits three
 * seconds, sets the output location and starts the recorder. The recorder reports back through the
 * ActivityCallbacks overrides: start launches the foreground service, completion finalises or
 * scans the video and shows a saved dialog, and an error shows a toast and resets. recordState and
 * the Lottie animation always change together in updateRecordState, and the MediaStore fields
 * written by saveRecording are read later by markVideoReady.
 */
package com.norbelia.screen.record.activity

import android.annotation.TargetApi
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.util.Log
import androidx.annotation.RawRes
import androidx.lifecycle.lifecycleScope
import app.ads.AdHelper
import callback.DialogListener
import com.norbelia.screen.record.R
import com.norbelia.screen.record.databinding.ActivityMainBinding
import com.norbelia.screen.record.service.ScreenRecordingService
import com.norbelia.total.utils.KeepScreenOnHelper
import com.norbelia.total.utils.LogUtils
import com.airbnb.lottie.LottieDrawable
import com.hbisoft.hbrecorder.HBRecorder
import com.hjq.permissions.XXPermissions
import dialog.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permission.PermissionCallback
import recording.ActivityCallbacks
import state.RecordState
import toast.ToastHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MainActivity : Hilt_MainActivity(), ActivityCallbacks {

    /**
     * These fields are assigned only on the Q-or-later path of saveRecording. markVideoReady reads
     * contentValues and mUri, so that path must have run before a completed recording finalises
     * its entry.
     */
    lateinit var resolver: ContentResolver
    lateinit var contentValues: ContentValues
    /**
     * Assigned only when the MediaStore insert returns a URI; when the insert returns null, the
     * field keeps whatever it held before.
     */
    lateinit var mUri: Uri
    /**
     * onActivityResult compares against this value, so only the result of the screen-capture
     * consent started in requestScreenCapture is handled.
     */
    private val requestCode = 777
    /**
     * Both flags start true and are changed by the radio group and check box listeners. Only
     * configureRecorder reads them, which happens only when the settings switch is off.
     */
    private var micSourceSelected = true
    private var audioEnabled = true

    /**
     * The recorder is created lazily on first use and receives this activity both as its context
     * and as its callback target.
     */
    private val recorder by lazy { HBRecorder(this, this) }
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Starts at READY and is changed only through updateRecordState. Its value picks the branch
     * taken by each tap on the animation view.
     */
    private var recordState = RecordState.READY
    /**
     * Holds the countdown coroutine so that a tap during COUNTDOWN can cancel it before the
     * recorder starts.
     */
    private var countdown: Job? = null

    private val tag = "MainActivity"

    private fun showCountdown() {
        // A repeat count of 0 plays the countdown animation once instead of looping it.
        updateRecordState(RecordState.COUNTDOWN, R.raw.record_countdown, 0)
    }

    private fun showReady() {
        updateRecordState(RecordState.READY, R.raw.record_ready)
    }

    private fun showRecording() {
        updateRecordState(RecordState.RECORDING, R.raw.record_recording)
    }

    /**
     * Used only on the path before Q, where the recorder writes to Movies/HDRecorder by file path.
     */
    private fun createOutputFolder() {
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
            "HDRecorder"
        )

        if (!dir.exists()) {
            // mkdirs also creates missing parent folders; its result only decides whether the log
            // line is written.
            val mkDir = dir.mkdirs()
            if (mkDir) {
                Log.i("Folder ", "created")
            }
        }
    }

    /**
     * Each setting is stored as a string index. A missing key (null) or a value with no branch
     * leaves the recorder's current setting unchanged. For example, key_video_resolution "3" sets
     * 1280 by 720.
     */
    private fun applyPreferences() {
        // Retrieve the user's preferences.
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)

        // Audio record.
        val audioRecord = preferences.getBoolean("key_record_audio", true)
        // The default of true applies when the preference has never been saved.
        recorder.isAudioEnabled(audioRecord)

        // Audio source.
        val audioSource = preferences.getString("key_audio_source", null)
        audioSource?.let {
            when (it) {
                "0" -> recorder.setAudioSource("DEFAULT")
                "1" -> recorder.setAudioSource("CAMCODER")
                "2" -> recorder.setAudioSource("MIC")
            }
        }

        // Video encoder.
        val videoEncoder = preferences.getString("key_video_encoder", null)
        videoEncoder?.let {
            when (it) {
                "0" -> recorder.setVideoEncoder("DEFAULT")
                "1" -> recorder.setVideoEncoder("H264")
                "2" -> recorder.setVideoEncoder("H263")
                "3" -> recorder.setVideoEncoder("HEVC")
                "4" -> recorder.setVideoEncoder("MPEG_4_SP")
                "5" -> recorder.setVideoEncoder("VP8")
            }
        }

        // Video resolution.
        val videoResolution = preferences.getString("key_video_resolution", null)
        // Entries run from 426x240 at "0" up to 1920x1080 at "4".
        videoResolution?.let {
            when (it) {
                "0" -> recorder.setScreenDimensions(426, 240)
                "1" -> recorder.setScreenDimensions(640, 360)
                "2" -> recorder.setScreenDimensions(854, 480)
                "3" -> recorder.setScreenDimensions(1280, 720)
                "4" -> recorder.setScreenDimensions(1920, 1080)
            }
        }

        // Video fps.
        val videoFps = preferences.getString("key_video_fps", null)
        videoFps?.let {
            when (it) {
                "0" -> recorder.setVideoFrameRate(60)
                "1" -> recorder.setVideoFrameRate(50)
                "2" -> recorder.setVideoFrameRate(48)
                "3" -> recorder.setVideoFrameRate(30)
                "4" -> recorder.setVideoFrameRate(25)
                "5" -> recorder.setVideoFrameRate(24)
            }
        }

        // Video bitrate.
        val videoBitrate = preferences.getString("key_video_bitrate", null)
        videoBitrate?.let {
            // The listed keys run from "1" to "8"; for example, "4" sets 5000000.
            when (it) {
                "1" -> recorder.setVideoBitrate(12000000)
                "2" -> recorder.setVideoBitrate(8000000)
                "3" -> recorder.setVideoBitrate(7500000)
                "4" -> recorder.setVideoBitrate(5000000)
                "5" -> recorder.setVideoBitrate(4000000)
                "6" -> recorder.setVideoBitrate(2500000)
                "7" -> recorder.setVideoBitrate(1500000)
                "8" -> recorder.setVideoBitrate(1000000)
            }
        }

        // Output format.
        val outputFormat = preferences.getString("key_output_format", null)
        outputFormat?.let {
            when (it) {
                "0" -> recorder.setOutputFormat("DEFAULT")
                "1" -> recorder.setOutputFormat("MPEG_4")
                "2" -> recorder.setOutputFormat("THREE_GPP")
                "3" -> recorder.setOutputFormat("WEBM")
            }
        }
    }

    /**
     * The service is reached with startService and the stop action, so any later request to that
     * service goes through the same path.
     */
    private fun stopRecordingService() {
        val stopIntent = Intent(this, ScreenRecordingService::class.java)
        stopIntent.action = "ACTION_STOP_FOREGROUND_SERVICE"
        startService(stopIntent)
    }

    /**
     * The names have one-second resolution, so two recordings started within the same second get
     * the same name.
     */
    private fun createFileName(): String {
        val timestamp =
            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(Date(System.currentTimeMillis()))
        return timestamp.replace(" ", "")
    }

    private fun initData() {

    }

    /**
     * Listeners are bound here, before any tap, so micSourceSelected and audioEnabled follow the
     * controls from the start.
     */
    private fun initViews() {

        bindOrientationListener()
        bindAudioListener()

        binding.apply {

            subtitleView.setOnClickListener {
                startActivity(Intent(this@MainActivity, SettingsActivity::class.java))
            }

            AdHelper.loadAd(this@MainActivity, frameLayout)


            LogUtils.log(tag, "mRecordStatus initData")

            animationView.setOnClickListener {
                LogUtils.log(tag, "mRecordStatus $recordState")
                when (recordState) {
                    RecordState.READY -> {

                        // All three permissions are requested together. The result reaches
                        // forwardPermissionResult, and only a full grant continues to
                        // screen-capture consent.
                        XXPermissions.with(this@MainActivity)
                            .permission(
                                "android.permission.POST_NOTIFICATIONS",
                                "android.permission.RECORD_AUDIO",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                            )
                            .interceptor(PermissionCallback())
                            .request(MainPermissionCallback(this@MainActivity))

                    }

                    RecordState.COUNTDOWN -> {
                        // Cancelling the job before its three-second delay ends means
                        // saveRecording and startScreenRecording never run. The busy check covers
                        // a tap that arrives after the recorder has already started.
                        countdown?.cancel()
                        if (recorder.isBusyRecording()) {
                            recorder.stopScreenRecording() // Stop it
                        }
                        showReady()
                    }

                    RecordState.RECORDING -> {
                        // 停止录制
                        stopRecording()
                    }

                    else -> {

                    }
                }
            }

        }
    }

    /**
     * The recorder is stopped only if it is busy. The screen returns to READY and the foreground
     * service is asked to stop in every case.
     */
    private fun stopRecording() {
        if (recorder.isBusyRecording()) {
            recorder.stopScreenRecording() // Stop it
        }

        showReady()
        stopRecordingService()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding.root inflates the lazy binding here, so initViews works on the same
        // views that were set as content.
        setContentView(binding.root)

        initData()
        initViews()
    }

    /**
     * Apply audio and video settings.
     */
    private fun configureRecorder() {
        // Fixed values used when the settings switch is off: 128000 for the audio bitrate and
        // 44100 for the sampling rate.
        recorder.setAudioBitrate(128000)
        recorder.setAudioSamplingRate(44100)

        recorder.l(micSourceSelected)

        // Record Audio?
        recorder.isAudioEnabled(audioEnabled)

        // These supply the icon, title and text that the recorder receives for its notification.
        recorder.setNotificationSmallIcon(R.drawable.ic_notification)
        recorder.setNotificationTitle(getString(R.string.notification_title))
        recorder.setNotificationDescription(getString(R.string.notification_description))
    }


    private fun scanMediaFile() {
        // The saved dialog is shown only after the scan completes, on the main thread, using the
        // URI it returns; a scan that gives no URI shows none.
        MediaScannerConnection.scanFile(this, arrayOf(recorder.getFilePath()), null) { path, uri ->
            LogUtils.log(tag, "Scanned $path:")
            LogUtils.log(tag, "-> uri=$uri")
            if (uri != null) runOnUiThread { showSavedDialog(uri) }
        }
    }

    private fun saveRecording() {
        val videoFileName = createFileName()
        // On Q or later the file becomes a MediaStore row under Movies/HDRecorder (when the insert
        // gives none, the recorder writes its own file); older versions write to the same folder by
        // path, after creating it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver = contentResolver
            // Kept in a field so that markVideoReady can clear it and reuse it for the IS_PENDING
            // update.
            contentValues = ContentValues().apply {
                put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/HDRecorder")
                put(MediaStore.Video.Media.TITLE, videoFileName)
                put(MediaStore.Video.Media.DISPLAY_NAME, videoFileName)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            }
            val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri != null) {
                mUri = uri
            }
            // The recorder gets the same timestamp name that is used for TITLE and DISPLAY_NAME.
            recorder.setFileName(videoFileName)
            recorder.setOutputUri(uri)
        } else {
            createOutputFolder()
            // On this path no file name is passed; only the folder path is set.
            recorder.setOutputPath(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                    .toString() + "/HDRecorder"
            )
        }
    }

    private fun bindOrientationListener() {
        // Any other checked id leaves micSourceSelected unchanged.
        binding.radioGroup.setOnCheckedChangeListener { _, i ->
            if (i == R.id.radio_button) {
                micSourceSelected = true
            } else if (i == R.id.second_radio_button) {
                micSourceSelected = false
            }
        }
    }

    private fun bindAudioListener() {
        binding.checkBox.setOnCheckedChangeListener { _, isChecked -> audioEnabled = isChecked }
    }

    override fun onRecordingIdle() {
        //Do something
    }

    override fun onRecordingPaused() {
        //Do something
    }

    /**
     * The foreground service starts only after the recorder reports that recording has begun, not
     * when consent is granted.
     */
    override fun onRecordingStart() {
        LogUtils.log(tag, "HBRecorderOnStart")
        startRecordingService()
    }

    private fun showSavedDialog(uri: Uri) {
        // The string resource is formatted with the recorder's current file name, so it shows the
        // name of the video that just finished.
        val description = getString(R.string.video_saved_message).format(recorder.getFileName())
        DialogHelper.show(
            this@MainActivity,
            R.drawable.ic_video_saved,
            description,
            confirmText = getString(R.string.open_video),
            listener = object : DialogListener {
                override fun onConfirm() {

                    // Confirming the dialog passes the saved video's URI, as a string, to
                    // KeepScreenOnHelper.openUri.
                    KeepScreenOnHelper.openUri(this@MainActivity, uri.toString())
                }
            }
        )
    }

    override fun onRecordingError(errorCode: Int, reason: String?) {
        // Codes 38 and 48 map to their own messages. Any other code shows a generic message and
        // logs the reason, with null logged as an empty string.
        when (errorCode) {
            38 -> ToastHelper.showText(getString(R.string.recording_permission_error))
            48 -> ToastHelper.showText(getString(R.string.max_file_size_reached))
            else -> {
                ToastHelper.showText(getString(R.string.recording_error))
                LogUtils.log("HBRecorderOnError", reason.orEmpty())
            }
        }
        // Every error path resets the screen to READY and stops the service, just as stopRecording
        // does.
        showReady()
        stopRecordingService()

    }

    override fun onRecordingComplete() {
        // When recorder.wasUriSet() is true on Q or later, the MediaStore entry is finalised; every
        // other case scans the file path. The service is stopped in every case.
        if (recorder.wasUriSet()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                markVideoReady()
            } else {
                scanMediaFile()
            }
        } else {
            scanMediaFile()
        }
        // The service is stopped after finalising or scanning has been started; the scan itself
        // finishes later in its callback.
        stopRecordingService()
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun markVideoReady() {
        // Clearing removes the path, title, name and MIME type put in by saveRecording, so the
        // update changes only IS_PENDING, setting it to 0.
        contentValues.clear()
        contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
        contentResolver.update(mUri, contentValues, null, null)
        showSavedDialog(mUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or denied consent returns another result code and does nothing, so
        // recordState stays READY.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {

            // The coroutine is tied to the activity's lifecycle. Steps that touch the views switch
            // to Main, while the three-second delay runs on IO and can be cancelled.
            countdown = lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    showCountdown()
                }
                ToastHelper.showMessage(R.string.recording_starts)
                delay(3000) // Countdown duration
                withContext(Dispatchers.Main) {
                    // Order matters: saveRecording sets the output location before
                    // startScreenRecording receives the projection result.
                    saveRecording() // Save File
                    recorder.startScreenRecording(data, resultCode)
                    // showRecording runs after startScreenRecording, so a tap from here on goes to
                    // the RECORDING branch and calls stopRecording.
                    showRecording()
                    KeepScreenOnHelper.keepScreenOn(this@MainActivity)
                }
            }
        }
    }

    /**
     * The animation state is rebuilt from recorder.isBusyRecording() each time the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        // isBusyRecording decides whether the screen shows the recording animation or the ready
        // animation.
        if (recorder.isBusyRecording()) {
            showRecording()
        } else {
            showReady()
        }
    }

    private fun startRecordingService() {
        // Mirrors stopRecordingService, using the start action instead of the stop action.
        val startIntent = Intent(this, ScreenRecordingService::class.java)
        startIntent.action = "ACTION_START_FOREGROUND_SERVICE"
        startService(startIntent)
    }

    private fun requestScreenCapture() {
        // With the switch on, recorder.enableCustomSettings() runs first and the stored preferences
        // are applied after it. The radio group and check box only take effect when the switch is off.
        if (binding.switchCompat.isChecked) {
            recorder.enableCustomSettings()
            applyPreferences()
        } else {
            configureRecorder()
        }
        val mediaProjectionManager =
            getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val permissionIntent = mediaProjectionManager.createScreenCaptureIntent()
        startActivityForResult(permissionIntent, requestCode)
    }

    companion object {
        /**
         * The permission request's result, through MainPermissionCallback: all granted goes on to
         * the capture consent, anything less tells the user.
         */
        @JvmStatic
        fun forwardPermissionResult(activity: MainActivity, permissions: List<String>, allGranted: Boolean) {
            if (allGranted) {
                activity.requestScreenCapture()
            } else {
                ToastHelper.toast(R.string.permission_denied)
            }
        }
    }

    /**
     * The animation repeats without end by default; the countdown passes 0 and plays it once.
     */
    private fun updateRecordState(state: RecordState, @RawRes rawRes: Int, repeatCount: Int = LottieDrawable.INFINITE) {
        // Assigning the same state again would change nothing, so the guard only skips a redundant
        // write.
        if (this.recordState != state) {
            this.recordState = state
        }

        binding.animationView.apply {

            clearAnimation()

            // The new animation and its repeat count are both set before playAnimation, so the
            // count applies to this run.
            setAnimation(rawRes)
            setRepeatCount(repeatCount)
            playAnimation()
        }

    }

}
