/*
 * Wraps a lambda as an Observer whose equality and hash follow the wrapped function, so two
 * wrappers of the same function count as one observer.
 */
package kr.co.dalvatix.webnovel.ui.my

import androidx.lifecycle.Observer

internal class MyPageObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun equals(other: Any?): Boolean =
        other is MyPageObserver<*> && function == other.function

    override fun hashCode(): Int =
        function.hashCode()

    override fun onChanged(value: T) =
        function(value)
}
