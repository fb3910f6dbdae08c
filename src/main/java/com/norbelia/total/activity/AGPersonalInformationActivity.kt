/*
 * Shows the personal-information screen and lets the user replace their avatar. An image picked
 * through the gallery launcher is resolved to a file and uploaded under a generated key, with a
 * loading indicator whose text tracks the upload progress. The value returned by a successful
 * upload is passed to the user view model's avatar change. Both view models are scoped to this
 * activity, and the user one is shared with the screen.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.norbelia.screen.record.R
import com.norbelia.total.image.compat.extensions.callbacks.GalleryResultCallback
import com.norbelia.total.image.gallery.entity.ScanEntity
import com.norbelia.total.image.sample.callbacks.SimpleGalleryListener
import com.norbelia.total.image.utils.GalleryUtils
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.ToastUtils
import com.norbelia.total.utils.UploadKeyUtils
import com.norbelia.total.viewmodel.AGFileViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import screens.PersonalInformationScreen

class AGPersonalInformationActivity : BasePersonalInformationActivity() {

    private val userViewModel: AGUserViewModel by viewModels()

    private val fileViewModel: AGFileViewModel by viewModels()

    private val logTag = "AGPersonalInformationAc"

    // Picks an image from the gallery and uploads it as the new avatar
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GalleryResultCallback(SimpleGalleryListener(this) { entities ->
            if (entities.isNotEmpty()) {
                uploadAvatar(entities)
            }
        })
    )

    private fun uploadAvatar(list: List<ScanEntity>) {
        // Only the first picked entity is used, and the call site guarantees the list is
        // non-empty. If the entity cannot be resolved to a file, the upload is skipped with no
        // message.
        val file = GalleryUtils.getFileFromScanEntity(
            activity = this@AGPersonalInformationActivity,
            entity = list[0]
        ) ?: return
        // A file with no extension, such as "IMG_01", is uploaded with the type "jpg".
        val fileType = file.extension.ifEmpty { "jpg" }
        val finalName = UploadKeyUtils.generateKey("image/avatar_user", fileType, true)
        // The success and error callbacks both dismiss this loading indicator. Progress callbacks
        // only replace its text, for example "uploading:42%".
        showLoading(R.string.uploading)
        fileViewModel.uploadFileByBig(
            context = this,
            lifecycleOwner = this,
            uploadUri = file,
            key = finalName,
            callback = {
                dismissLoading()
                LogUtils.log(logTag, "new key $it")
                userViewModel.changeAvatar(it)
            },
            errBack = {
                dismissLoading()
                ToastUtils.show(getString(R.string.upload_failed) + ":" + it)
            },
            progress = {
                showLoading(
                    getString(R.string.uploading) + ":" + it + "%"
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // User info is requested before the screen is composed. The screen receives this same view
        // model instance and the gallery launcher.
        userViewModel.getUserInfo()
        setContent {
            PersonalInformationScreen(
                viewModel = userViewModel,
                launcher = galleryLauncher,
                context = this
            )
        }
    }

}
