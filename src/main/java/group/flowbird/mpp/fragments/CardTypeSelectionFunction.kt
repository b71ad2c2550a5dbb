/*
 * Turns a tapped card type into a call to the fragment's card registration navigation.
 */
package group.flowbird.mpp.fragments

import group.flowbird.mpp.enumeration.CardType

internal class CardTypeSelectionFunction(private val fragment: ChooseCardTypeFragment) : (CardType) -> Unit {
    override fun invoke(cardType: CardType) {
        fragment.goToCardRegistration(cardType)
    }
}
