/*
 * Resolves ad unit ids and app ids from the admin parameters that ConfigManager returns, picking
 * GroMore or AdMob fields by the mode AdHelper reports. GroMore lookups prefer the gro-more field
 * and fall back to the other field through pickFirstNonEmpty, while AdMob lookups read a single
 * field. Every getter returns an empty string, never null, when the parameters or the field are
 * missing, and AdmobManager treats that empty string as having no id.
 */
package app.ads

import android.text.TextUtils
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.enuma.AdConfigMod
import com.norbelia.total.utils.ConfigManager

// 广告位分发工具
// 职责：从配置管理器提供的参数中取出 banner、插屏、开屏、激励等广告位 ID。
object AdUnitIds {

    /**
     * Returns false when the admin params are null, since TextUtils.isEmpty treats null as empty.
     * Only the gro-more open screen id is checked.
     */
    fun isGroMoreAvailable(): Boolean {
        val adminParams = ConfigManager.getAdminParams()
        return !TextUtils.isEmpty(adminParams?.pangolin_gro_more_open_screen_id)
    }

    /**
     * Returns the first argument that is neither null nor empty, else an empty string: ("", "b")
     * gives "b" and (null, null) gives "".
     */
    fun pickFirstNonEmpty(first: String?, second: String?): String {
        return arrayOf(first, second).firstOrNull { !TextUtils.isEmpty(it) } ?: ""
    }

    fun getAppId(mode: AdConfigMod): String {
        return when (mode) {
            AdConfigMod.GroMore -> ConfigManager.getAdminParams()?.pangolin_app_id.orEmpty()
            AdConfigMod.Admob -> ConfigManager.getAdminParams()?.admob_app_id.orEmpty()
        }
    }

    fun getSplashAdId(): String {
        return when (AdHelper.currentMode()) {
            AdConfigMod.GroMore -> pickFirstNonEmpty(
                ConfigManager.getAdminParams()?.pangolin_gro_more_open_screen_id,
                ConfigManager.getAdminParams()?.pangolin_open_screen_id
            )

            AdConfigMod.Admob -> ConfigManager.getAdminParams()?.admob_app_open.orEmpty()
        }
    }

    /**
     * Resolves exactly as getSplashAdId does, from the same two GroMore fields or the AdMob
     * app-open field.
     */
    fun getOpenScreenId(): String {
        return when (AdHelper.currentMode()) {
            AdConfigMod.GroMore -> pickFirstNonEmpty(
                ConfigManager.getAdminParams()?.pangolin_gro_more_open_screen_id,
                ConfigManager.getAdminParams()?.pangolin_open_screen_id
            )

            AdConfigMod.Admob -> ConfigManager.getAdminParams()?.admob_app_open.orEmpty()
        }
    }

    fun getBannerId(): String {
        return when (AdHelper.currentMode()) {
            AdConfigMod.GroMore -> pickFirstNonEmpty(
                ConfigManager.getAdminParams()?.pangolin_gro_more_banner_id,
                ConfigManager.getAdminParams()?.pangolin_banner_id
            )

            AdConfigMod.Admob -> ConfigManager.getAdminParams()?.admob_banner_id.orEmpty()
        }
    }

    fun getInterstitialId(): String {
        return when (AdHelper.currentMode()) {
            AdConfigMod.GroMore -> pickFirstNonEmpty(
                ConfigManager.getAdminParams()?.pangolin_gro_more_insert_full_id,
                ConfigManager.getAdminParams()?.pangolin_new_insert_id
            )

            AdConfigMod.Admob -> ConfigManager.getAdminParams()?.admob_interstitial_id.orEmpty()
        }
    }

    fun getRewardedId(): String {
        return when (AdHelper.currentMode()) {
            AdConfigMod.GroMore -> pickFirstNonEmpty(
                ConfigManager.getAdminParams()?.pangolin_gro_more_excitation_id,
                ConfigManager.getAdminParams()?.pangolin_excitation_id
            )

            AdConfigMod.Admob -> ConfigManager.getAdminParams()?.admob_rewarded.orEmpty()
        }
    }
}
