package com.norbelia.total.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.norbelia.total.activity.base.BaseBindingActivity

/**
 * Base of VipOpenActivity: a binding screen; its view models get their APIs from the component.
 */
abstract class Hilt_VipOpenActivity<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) : BaseBindingActivity<VB>(inflate)
