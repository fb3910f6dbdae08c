package com.norbelia.total.image.gallery.entity

import android.net.Uri

/** A picked image. */
data class ScanEntity(val uri: Uri)
