package group.flowbird.mpp.utils

/**
 * The Luhn (mod 10) check of card numbers. Spaces and dashes are ignored; anything else that is
 * not a digit, or fewer than minLength digits (12, a card number's least), does not pass.
 */
class Luhn(number: String, private val minLength: Int = 12) {

    private val digits = number.filterNot { it == ' ' || it == '-' }

    val isValid: Boolean
        get() {
            if (digits.length < minLength || !digits.all { it.isDigit() }) return false
            val sum = digits.reversed().mapIndexed { index, c ->
                val d = c - '0'
                if (index % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
            }.sum()
            return sum % 10 == 0
        }
}
