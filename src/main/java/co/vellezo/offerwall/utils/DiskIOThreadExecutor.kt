/*
 * Runs commands one at a time, in the order they were submitted, on one background thread.
 */
package co.vellezo.offerwall.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DiskIOThreadExecutor : Executor {
    private val diskIO = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) {
        diskIO.execute(command)
    }
}
