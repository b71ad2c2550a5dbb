/*
 * Request body holding a single QR code string and nothing else.
 */
package group.flowbird.mpp.models

data class QRCodeRequestBody(
    val qrCode: String
)
