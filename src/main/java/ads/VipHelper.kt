/*
 * Ad-free status is simply the VIP flag read from VipInfoStore.
 */
package ads

import com.norbelia.total.utils.VipInfoStore

object VipHelper {

    /** A VIP sees no ads. */
    fun isAdFree(): Boolean = VipInfoStore.isVip()
}
