/*
 * The ad mode picked by AdHelper.currentMode: GroMore when available, otherwise Admob.
 */
package com.norbelia.total.bean.enuma

enum class AdConfigMod {
    GroMore, Admob
}
