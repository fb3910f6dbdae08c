/*
 * Fakes the device services Robolectric lacks, so MainActivityTest can record from start to
 * finish. The three shadows are switched on by that test's Config. FakeMediaStore is registered
 * under the MediaStore authority before each test, so every insert, update and file open lands in
 * memory.
 */
package com.norbelia.screen.record.activity

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.hardware.display.VirtualDisplay
import android.media.MediaScannerConnection
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.view.Surface
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import java.io.File
import kotlin.concurrent.thread

/** The device's screen capture, which Robolectric lacks: a granted consent gives a projection. */
@Implements(MediaProjectionManager::class)
class ShadowCaptureManager {
    /**
     * A declined consent gets null, so the activity receives no projection.
     */
    @Implementation
    fun getMediaProjection(resultCode: Int, resultData: Intent): MediaProjection? =
        if (resultCode == Activity.RESULT_OK) Shadow.newInstanceOf(MediaProjection::class.java) else null
}

@Implements(MediaProjection::class)
class ShadowCapture {
    @Implementation
    fun registerCallback(callback: MediaProjection.Callback, handler: Handler?) {
    }

    @Implementation
    fun createVirtualDisplay(
        name: String, width: Int, height: Int, dpi: Int, flags: Int, surface: Surface?,
        callback: VirtualDisplay.Callback?, handler: Handler?,
    ): VirtualDisplay? = null

    @Implementation
    fun stop() {
    }
}

/** The device's media scanner: it answers on a thread of its own, with the scanned file's URI. */
@Implements(MediaScannerConnection::class)
class ShadowScanner {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>, types: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            // The callback runs on a new thread that is joined, so it runs off the caller's thread
            // yet finishes before scanFile returns. Only the first path is reported.
            thread { callback?.onScanCompleted(paths[0], Uri.fromFile(File(paths[0]))) }.join()
        }
    }
}

/** The device's MediaStore: rows in memory, files in a temporary folder; [refuse] makes inserts fail. */
class FakeMediaStore : ContentProvider() {
    val rows = mutableMapOf<Uri, ContentValues>()
    var refuse = false

    override fun onCreate() = true
    /**
     * Ids follow the row count, so the first insert gets id 1 and the second gets id 2. The values
     * are copied into the row. With refuse set, nothing is stored.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? =
        if (refuse) null else ContentUris.withAppendedId(uri, rows.size + 1L).also { rows[it] = ContentValues(values) }

    /**
     * Merges the values into the stored row and reports one row changed. A URI that was never
     * inserted throws at the !!.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        rows[uri]!!.putAll(values)
        return 1
    }

    /**
     * Each open gets a fresh temporary file, opened read-write whatever mode is asked for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("video", ".mp4"), ParcelFileDescriptor.MODE_READ_WRITE)

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
}
