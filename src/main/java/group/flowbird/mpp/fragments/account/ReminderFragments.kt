package group.flowbird.mpp.fragments.account

/**
 * The reminder settings screens under the names the payment summary gives them: its
 * notification settings link opens the account's reminder settings, which send the saved
 * customer back (notification 38) when opened with createArguments(true).
 */
typealias BaseReminderFragment = BaseAccountNotificationFragment

typealias ParkingSessionRemindersFragment = AccountNotificationsFragment
