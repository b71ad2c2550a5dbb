/*
 * Small helpers: one finds the device's IPv4 address and one runs a block only when every argument
 * is non-null.
 */
package group.flowbird.mpp.utils

import android.app.Application
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException

@Throws(SocketException::class)
fun Application.getIpAddress(): String? {
    // returning the first non-loopback IPv4 address of the network interfaces
    for (networkInterface in NetworkInterface.getNetworkInterfaces()) {
        for (inetAddress in networkInterface.inetAddresses) {
            if (!inetAddress.isLoopbackAddress) {
                // InetAddress.toString() gives "hostname/address", so the text after the last
                // slash is the bare address.
                if (inetAddress is Inet4Address) return inetAddress.toString().split("/").lastOrNull()
            }
        }
    }

    return null
}

/**
 * With no options, all() is true, so block runs with an empty list; the block's result is not
 * returned.
 */
inline fun <T, R> whenAllNotNull(vararg options: T?, block: (List<T>) -> R) {
    val isAllNotNull = options.all { it != null }
    if (isAllNotNull) block(options.filterNotNull())
}
