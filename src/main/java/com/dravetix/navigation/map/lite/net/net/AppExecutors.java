/*
 * One shared fixed pool of three threads; any task beyond three waits in its queue, and the pool
 * is never shut down.
 */
package com.dravetix.navigation.map.lite.net.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs network calls off the main thread. */
public class AppExecutors {
    private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(3);

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }
}
