package group.flowbird.mpp.converters

/** The String body of this call goes out as it is, as plain text. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class PlainTextRequest

/** The answer is XML: its document is handed to the result type's constructor taking a Node. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class XmlParser

/** The answer may be JSON or not (an HTML page, plain text): JSON is read as maps and lists, anything else is kept as text. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AnyResponse

/** A 3-D Secure confirmation: answered with JSON or with the bank's HTML page, read as with [AnyResponse]. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ThreeDSecure
