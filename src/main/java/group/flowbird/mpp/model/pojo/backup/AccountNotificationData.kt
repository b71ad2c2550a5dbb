package group.flowbird.mpp.model.pojo.backup

import group.flowbird.mpp.model.customer.UserTypeCategory

/**
 * The notification settings the customer chose on the notifications screen: offers, the push
 * channel with its reminder delays, and the e-mail and SMS channels.
 */
data class AccountNotificationData(
    val isAcceptOffersEmail: Boolean,
    val isAcceptOffersPush: Boolean,
    val defaultUserTypeCategory: UserTypeCategory?,
    val push: ChannelNotificationData,
    val email: ChannelChanges,
    val sms: ChannelChanges
)

/**
 * Whether a channel (e-mail or SMS) sends the parking reminders and the payment confirmations.
 */
data class ChannelChanges(var reminder: Boolean, var confirmation: Boolean)
