package group.flowbird.mpp.utils

object StringUtils {

    /**
     * Keeps only the digits, so "+33 (0)6 12-34" gives "3306 1234" without spaces: "330061234".
     * Null gives null.
     */
    @JvmStatic
    fun getOnlyNumString(text: String?): String? = text?.filter { it.isDigit() }
}
