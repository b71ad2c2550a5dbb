package easytick.response

/**
 * An error the EasyTick back end reports for one request or product.
 */
sealed class ErrorMsg(val message: String?) {
    class NotImplemented(message: String?) : ErrorMsg(message)
}
