/*
 * Runs a Looper thread for LogService: it prepares the looper, lets the service start its threads
 * and handler, then loops.
 */
package com.evnelia.market.log;

import android.os.Looper;

final class LogThread extends Thread {
    private LogService service;

    LogThread(LogService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // The looper must be prepared before anything on this thread needs it, and loop() blocks,
        // so it comes last.
        Looper.prepare();
        this.service.ensureThreadsRunning();
        LogService.startLogHandler(this.service);
        Looper.loop();
    }
}
