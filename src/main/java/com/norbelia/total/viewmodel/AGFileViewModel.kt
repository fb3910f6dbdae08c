/*
 * Uploads a file in 64 KB parts, one after another, through AGFileApi on the owner's
 * lifecycleScope, so the upload stops when the owner is destroyed and the callbacks run on the
 * main thread.
 */
package com.norbelia.total.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norbelia.total.interfacee.net.AGFileApi
import com.norbelia.total.utils.AppHelper
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class AGFileViewModel : BaseNetViewModel() {

    private val fileApi by lazy { api(AGFileApi::class.java) }

    /**
     * Uploads [uploadUri] under [key] in parts of 64 KB, reporting the percentage sent after each
     * part; [callback] gets the stored key, [errBack] the reason of a failure.
     */
    fun uploadFileByBig(
        context: Context, lifecycleOwner: LifecycleOwner, uploadUri: File, key: String,
        callback: (String) -> Unit, errBack: (String) -> Unit, progress: (Int) -> Unit,
    ) {
        lifecycleOwner.lifecycleScope.launch {
            try {
                // The whole file is read into memory off the main thread before any part is sent.
                val bytes = withContext(Dispatchers.IO) { uploadUri.readBytes() }
                // Ceiling division with a minimum of one: 150,000 bytes gives 3 parts of 65,536,
                // 65,536 and 18,928 bytes, and an empty file still sends one empty part.
                val total = maxOf(1, (bytes.size + PART - 1) / PART)
                var stored = key
                for (index in 0 until total) {
                    val part = bytes.copyOfRange(index * PART, minOf(bytes.size, (index + 1) * PART))
                    val response = fileApi.upload(AppHelper.getToken(context), key, index, total, part.toRequestBody())
                    // A part answered with any code other than 200 ends the upload and reports the
                    // backend's message or code; no further parts are sent.
                    if (response.code != 200) {
                        errBack(response.message ?: "${response.code}")
                        return@launch
                    }
                    // The key from the latest answer that carries one replaces the requested key.
                    response.data?.asJsonObject?.get("key")?.let { stored = it.asString }
                    // With 3 parts, progress reports 33, 66 and 100.
                    progress((index + 1) * 100 / total)
                }
                callback(stored)
            } catch (e: Exception) {
                errBack(e.message ?: e.toString())
            }
        }
    }

    private companion object {
        const val PART = 64 * 1024
    }
}
