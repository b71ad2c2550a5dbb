package group.flowbird.mpp.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import group.flowbird.mpp.R
import group.flowbird.mpp.utils.PushNotifier
import group.flowbird.mpp.utils.PushUtils

/**
 * Receives the push messages of the app: each one is shown as a notification that opens the app,
 * and a new device token is kept for the next registration with the back end.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val title = message.notification?.title ?: message.data["title"] ?: getString(R.string.app_name)
        val body = message.notification?.body ?: message.data["body"] ?: return
        PushNotifier(this).pushNotification(title, body)
    }

    override fun onNewToken(token: String) {
        PushUtils.savePushToken(this, token)
    }
}
