package com.norbelia.total.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding

/**
 * A screen whose content is a view binding; the view [getEdgeToEdgeFlexView] names is padded by
 * the system bars.
 */
open class BaseBindingActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AGBaseActivity() {

    val binding: VB by lazy { inflate(layoutInflater) }

    open fun getEdgeToEdgeFlexView(): View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getEdgeToEdgeFlexView()?.let { flex ->
            ViewCompat.setOnApplyWindowInsetsListener(flex) { view, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                insets
            }
        }
    }
}
