// Stand-in for the HBRecorder library (not served here): records the screen through the
// framework's MediaProjection, a MediaRecorder and a virtual display, and reports to the
// listener: start, complete, and errors (38 when recording can't start, 48 when the size limit is
// reached).
package com.hbisoft.hbrecorder;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import recording.ActivityCallbacks;

public class HBRecorder {
    private static final long MAX_FILE_SIZE = 4_000_000_000L;
    /** What is recorded without custom settings: the screen's size and these. */
    private static final String DEFAULT_ENCODER = "H264";
    private static final String DEFAULT_FORMAT = "MPEG_4";
    private static final int DEFAULT_FPS = 30;
    private static final int DEFAULT_BITRATE = 8_000_000;

    private final Context context;
    private final ActivityCallbacks listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private boolean audioEnabled = true;
    private boolean micAudio = true;
    private String audioSource;
    private String videoEncoder = DEFAULT_ENCODER;
    private String outputFormat = DEFAULT_FORMAT;
    private boolean customSettings;
    private int width;
    private int height;
    private int fps = DEFAULT_FPS;
    private int bitrate = DEFAULT_BITRATE;
    private int audioBitrate = 128_000;
    private int sampleRate = 44_100;
    private String fileName;
    private String folder;
    private Uri outputUri;

    private MediaProjection projection;
    private MediaRecorder recorder;
    private VirtualDisplay display;
    private ParcelFileDescriptor outputFd;
    private boolean recording;

    public HBRecorder(Context context, ActivityCallbacks listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Records audio or not. */
    public void isAudioEnabled(boolean enabled) { audioEnabled = enabled; }

    /** Audio from the microphone (true) or the default source, unless custom settings set a source. */
    public void l(boolean mic) { micAudio = mic; }

    /** Audio source: DEFAULT, CAMCODER or MIC; it counts only with custom settings. */
    public void setAudioSource(String source) { audioSource = source; }

    /** Video encoder, by MediaRecorder.VideoEncoder's name. */
    public void setVideoEncoder(String encoder) { videoEncoder = encoder; }

    /** Output format, by MediaRecorder.OutputFormat's name. */
    public void setOutputFormat(String format) { outputFormat = format; }

    /**
     * Custom settings for the next recording: size, frame rate, bitrate, encoder, format and audio
     * source as set; else the defaults.
     */
    public void enableCustomSettings() { customSettings = true; }

    public void setScreenDimensions(int width, int height) { this.width = width; this.height = height; }

    public void setVideoFrameRate(int fps) { this.fps = fps; }

    public void setVideoBitrate(int bitrate) { this.bitrate = bitrate; }

    public void setAudioBitrate(int audioBitrate) { this.audioBitrate = audioBitrate; }

    public void setAudioSamplingRate(int sampleRate) { this.sampleRate = sampleRate; }

    /** Notification icon, title and text: the app's service shows its own notification. */
    public void setNotificationSmallIcon(int icon) { }

    public void setNotificationTitle(String title) { }

    public void setNotificationDescription(String text) { }

    public void setFileName(String fileName) { this.fileName = fileName; }

    public void setOutputUri(Uri uri) { outputUri = uri; }

    public void setOutputPath(String folder) { this.folder = folder; }

    public String getFileName() {
        if (fileName == null) fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date());
        return fileName;
    }

    public String getFilePath() {
        return new File(folder == null ? context.getCacheDir().getPath() : folder, getFileName() + ".mp4").getPath();
    }

    public boolean isBusyRecording() { return recording; }

    public boolean wasUriSet() { return outputUri != null; }

    /**
     * Starts recording with the screen-capture consent's result; the listener hears of the start or
     * the failure after this call has returned. Custom settings are used up by it.
     */
    public void startScreenRecording(Intent data, int resultCode) {
        try {
            MediaProjectionManager manager = context.getSystemService(MediaProjectionManager.class);
            projection = data == null ? null : manager.getMediaProjection(resultCode, data);
            if (projection == null) throw new IllegalStateException("no screen capture consent");
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            boolean sized = customSettings && width > 0;
            int w = sized ? width : metrics.widthPixels;
            int h = sized ? height : metrics.heightPixels;
            recorder = new MediaRecorder(context);
            if (audioEnabled) recorder.setAudioSource(audioSourceId());
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(constant(MediaRecorder.OutputFormat.class, customSettings ? outputFormat : DEFAULT_FORMAT));
            if (outputUri != null) {
                outputFd = context.getContentResolver().openFileDescriptor(outputUri, "rw");
                recorder.setOutputFile(outputFd.getFileDescriptor());
            } else {
                recorder.setOutputFile(getFilePath());
            }
            recorder.setVideoEncoder(constant(MediaRecorder.VideoEncoder.class, customSettings ? videoEncoder : DEFAULT_ENCODER));
            if (audioEnabled) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setAudioEncodingBitRate(audioBitrate);
                recorder.setAudioSamplingRate(sampleRate);
            }
            recorder.setVideoSize(w, h);
            recorder.setVideoFrameRate(customSettings ? fps : DEFAULT_FPS);
            recorder.setVideoEncodingBitRate(customSettings ? bitrate : DEFAULT_BITRATE);
            recorder.setMaxFileSize(MAX_FILE_SIZE);
            recorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                    release();
                    listener.onRecordingError(48, "maximum file size reached");
                }
            });
            recorder.prepare();
            projection.registerCallback(new MediaProjection.Callback() { }, new Handler(Looper.getMainLooper()));
            display = projection.createVirtualDisplay("HBRecorder", w, h, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
            recording = true;
            main.post(listener::onRecordingStart);
        } catch (Exception e) {
            release();
            main.post(() -> listener.onRecordingError(38, String.valueOf(e.getMessage())));
        } finally {
            customSettings = false;
        }
    }

    /** Stops recording; the listener hears of the finished file. */
    public void stopScreenRecording() {
        if (!recording) return;
        recorder.stop();
        release();
        listener.onRecordingComplete();
    }

    private int audioSourceId() {
        String source = customSettings && audioSource != null ? audioSource : (micAudio ? "MIC" : "DEFAULT");
        switch (source) {
            case "CAMCODER": return MediaRecorder.AudioSource.CAMCORDER;
            case "MIC": return MediaRecorder.AudioSource.MIC;
            default: return MediaRecorder.AudioSource.DEFAULT;
        }
    }

    private static int constant(Class<?> type, String name) throws ReflectiveOperationException {
        return type.getField(name).getInt(null);
    }

    private void release() {
        recording = false;
        if (recorder != null) recorder.release();
        if (display != null) display.release();
        if (projection != null) projection.stop();
        try {
            if (outputFd != null) outputFd.close();
        } catch (java.io.IOException ignored) {
        }
        recorder = null;
        display = null;
        projection = null;
        outputFd = null;
    }
}
