package group.flowbird.mpp.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import group.flowbird.mpp.databinding.ActivityContainerBinding
import group.flowbird.mpp.fragments.epurse.EPurseFragment
import group.flowbird.mpp.fragments.epurse.EPurseTopUpFragment
import group.flowbird.mpp.payment.thirdParties.swish.SwishPaymentPlatform
import group.flowbird.mpp.utils.NotificationCenter

/**
 * Activity hosting the e-purse screens.
 */
class EPurseActivity : AuthenticatedActivity() {

    /**
     * Never assigned in this class, so getTrackScreenNameResId returns null.
     */
    private var trackScreenNameResId: Int? = null
    private lateinit var binding: ActivityContainerBinding


    companion object {
        /**
         * To create an {@link Intent} for this activity.
         *
         * @param activity the current active activity
         * @param paymentAccountUid the uid of the payment account
         */
        fun getIntent(
            activity: AbstractActivity,
            directTopUp: Boolean = false,
            paymentAccountUid: String?,
            posUrl: String?
        ): Intent {
            // These keys must match those read in onCreate. The whole extras bundle is forwarded
            // to the chosen fragment.
            return Intent(activity, EPurseActivity::class.java).apply {
                putExtra("ewallet_direct_topup", directTopUp)
                putExtra("payment_account", paymentAccountUid)
                putExtra("pos_url", posUrl)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContainerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The Swish callback check comes first. A matching intent sends a notification and closes
        // the activity without adding any fragment.
        if (handleSwishCallback(intent)) {
            finishAfterTransition()
        } else {

            // The top-up screen needs both a non-null "pos_url" and "ewallet_direct_topup" set to
            // true. Anything else opens the main e-purse screen.
            if (intent.extras?.getString("pos_url") != null && intent.extras?.getBoolean(
                    "ewallet_direct_topup",
                    false
                ) == true
            )
                goToFragment(
                    EPurseTopUpFragment::class.java.canonicalName, intent.extras
                )
            else
                goToFragment(EPurseFragment::class.java.canonicalName, intent.extras)
        }
    }
    /**
     * Try to handle a potential swish callback.
     *
     * @param intent Intent coming from a potential deep link.
     *
     * @return `true` if the intent was a swish callback.
     */
    private fun handleSwishCallback(intent: Intent?): Boolean {
        // A null intent returns false. Null data gives null, which will not match the callback
        // URL.
        if (intent != null && intent.data?.toString()
                .equals(SwishPaymentPlatform.getSwishCallbackUrl(this, true), ignoreCase = true)
        ) {
            NotificationCenter.notify(64, null)
            return true
        }
        return false
    }

    override fun getTrackScreenNameResId(): Int? {
        return trackScreenNameResId
    }
}
