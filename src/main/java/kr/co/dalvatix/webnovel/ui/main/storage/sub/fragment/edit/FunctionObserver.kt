/*
 * Adapts a plain function into a LiveData Observer that hands each changed value to that function,
 * with equality and hashing delegated to the wrapped function.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // 같은 함수를 감싼 옵저버는 동일하게 취급.
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
