package group.flowbird.mpp.di

import kotlinx.coroutines.channels.Channel

/**
 * Events that reach the app from outside a screen's flow.
 */
class AppStateRepository {
    /** Result codes of WeChat Pay, sent by the WeChat callback activity to the waiting payment. */
    val weChatCallbackObservable = Channel<Int>(Channel.BUFFERED)
}
