/*
 * Adapts a plain lambda into an Observer that forwards each changed value to it, with equality and
 * hash tied to the wrapped function.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import androidx.lifecycle.Observer

class ContentsHomeActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function.invoke(value)
    /**
     * Two wrappers compare equal only when their wrapped function objects are equal, so separately
     * created wrappers around one function instance match each other.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ContentsHomeActivityObserver) {
            function == other.function
        } else {
            false
        }
    }
    override fun hashCode(): Int = function.hashCode()
}
