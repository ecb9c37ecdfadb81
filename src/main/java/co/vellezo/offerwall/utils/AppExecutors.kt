/*
 * Groups three executors: one background thread for disk work, a pool of three threads for network
 * work, and one that posts to the main looper. Each can be passed in instead.
 */
package co.vellezo.offerwall.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

open class AppExecutors(val diskIO: Executor = DiskIOThreadExecutor(),
                        val networkIO: Executor = Executors.newFixedThreadPool(3),
                        val mainThread: Executor = MainThreadExecutor()
) {

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // The command is queued for later, even when the caller is already on the main thread.
            mainThreadHandler.post(command)
        }
    }
}
