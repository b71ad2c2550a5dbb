/*
 * Supplies the base notification screen's default minutes from the minute value IsoUtils yields
 * for "PT15M".
 */
package group.flowbird.mpp.fragments.account

import group.flowbird.mpp.utils.IsoUtils

open class AccountNotificationsFragment : BaseAccountNotificationFragment() {
    private val defaultMinute = IsoUtils.formatDate("PT15M").minute
    override val defaultMinutes: Int
        get() =  defaultMinute

}
