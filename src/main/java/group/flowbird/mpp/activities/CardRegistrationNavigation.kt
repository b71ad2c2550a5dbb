package group.flowbird.mpp.activities

import android.os.Bundle

/**
 * An activity that can open the card registration for the card type chosen in ChooseCardTypeFragment.
 */
interface CardRegistrationNavigation {
    fun goToCardRegistration(args: Bundle?)
}
