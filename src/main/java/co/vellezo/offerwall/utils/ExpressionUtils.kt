/*
 * eval strips the spaces and runs a recursive descent parser. sum handles + and -, product handles
 * * and /, and factor handles unary minus, parentheses and plain numbers. So * and / bind tighter,
 * and both levels group from left to right: "2+3*4" gives 14.
 */
package co.vellezo.offerwall.utils

/**
 * Evaluates the arithmetic of an ad's package filter: numbers, + - * / and parentheses.
 */
object ExpressionUtils {
    fun eval(expr: String?): Double {
        val parser = Parser(expr?.replace(" ", "") ?: "")
        val value = parser.sum()
        // Text left over after a full parse is an error: for "2)" the parse stops at pos 1 and
        // this throws.
        if (parser.pos != parser.text.length) throw IllegalArgumentException("Unexpected: ${parser.text.substring(parser.pos)}")
        return value
    }

    private class Parser(val text: String) {
        var pos = 0

        fun sum(): Double {
            var value = product()
            while (pos < text.length && (text[pos] == '+' || text[pos] == '-')) {
                // Groups from left to right: "8-3-2" gives (8-3)-2 = 3.
                value = if (text[pos++] == '+') value + product() else value - product()
            }
            return value
        }

        fun product(): Double {
            var value = factor()
            while (pos < text.length && (text[pos] == '*' || text[pos] == '/')) {
                value = if (text[pos++] == '*') value * factor() else value / factor()
            }
            return value
        }

        fun factor(): Double {
            if (pos < text.length && text[pos] == '-') { pos++; return -factor() }
            if (pos < text.length && text[pos] == '(') {
                pos++
                val value = sum()
                if (pos >= text.length || text[pos++] != ')') throw IllegalArgumentException("Missing )")
                return value
            }
            val start = pos
            while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
            return text.substring(start, pos).toDouble()
        }
    }
}
