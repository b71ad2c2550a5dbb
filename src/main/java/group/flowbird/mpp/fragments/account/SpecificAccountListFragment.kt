/*
 * Base account list whose own item list is empty. Building the list instead reveals and styles a
 * log-out button. Subclasses can add notificationItem, which logs an analytics event before
 * opening the notification settings screen.
 */
package group.flowbird.mpp.fragments.account

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.AccountListFragmentBinding
import group.flowbird.mpp.fragments.BaseStaticListFragment
import group.flowbird.mpp.activities.AuthenticatedActivity
import group.flowbird.mpp.holders.ListItemModel
import group.flowbird.mpp.holders.StaticListItemModel
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColorOnButton

@StabilityInferred(parameters = 1)
open class SpecificAccountListFragment(override val trackScreenNameResId: Int? = null) : BaseStaticListFragment() {

    /**
     * Getter builds a new item on each access. Its click sends a settings CTA event labelled as
     * push notification, then navigates.
     */
    protected val notificationItem
        get() = StaticListItemModel(
            R.drawable.ic_settings_pin_drops_vector,
            R.string.managePushNotificationFragment_title,
            {
                trackEvent(
                    getString(R.string.androidAnalyticSettingsCtaKey),
                    bundleOf(
                        getString(R.string.androidAnalyticLabelCtaKey) to getString(R.string.androidAnalyticSettingsPushNotificationCtaKey)
                    )
                )
                screenManager?.goToFragment(AccountNotificationsFragment::class.java.canonicalName)
            },
            uiParams.primaryIcon100
        )

    /**
     * Showing the log-out button is a side effect of building the list, so it happens every time
     * initList runs.
     */
    override fun initList(country: Country?): ArrayList<ListItemModel> {
        setupLogOutButton()

        return arrayListOf()
    }

    private fun setupLogOutButton() {
        (binding as? AccountListFragmentBinding)?.logOut?.apply {
            isVisible = true
            applyTextColorOnButton(uiParams.white100)
            applyColorOnButton(uiParams.error100)
            text = getTranslatedString(R.string.logout_button)
            setOnClickListener { logOut() }
        }
    }

    private fun logOut() {
        (activity as? AuthenticatedActivity)?.let {
            analyticsInterface?.trackEvent(
                (getString(R.string.analyticLogOutCategoryKey)),
                getString(R.string.androidAnalyticLogOutCtaKey)
            )
            it.logOut()
        }
    }

}
