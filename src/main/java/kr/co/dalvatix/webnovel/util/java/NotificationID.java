/*
 * Hands out notification ids from one process-wide atomic counter starting at 1, so concurrent
 * callers get distinct ids.
 */
package kr.co.dalvatix.webnovel.util.java;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gives each notification its own id (also used as its PendingIntent request code).
 */
public class NotificationID {
    private final static AtomicInteger c = new AtomicInteger(0);

    public static int getID() {
        return c.incrementAndGet();
    }
}
