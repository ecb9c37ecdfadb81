/*
 * Compares as many parts as the longer version has, padding the shorter with zeros. So "8.1"
 * equals "8.1.0", and "8.10" beats "8.9" by 1, the first difference found.
 */
package co.vellezo.offerwall.data

/**
 * A dotted version such as "8.1.0", compared part by part; missing or non-numeric parts count as 0.
 */
class Version(version: String) : Comparable<Version> {
    private val parts = version.trim().split(".").map { it.toIntOrNull() ?: 0 }

    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 } - other.parts.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }
}
