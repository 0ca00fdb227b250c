/*
 * Quits the message loop of the calling thread and ignores its constructor argument.
 */
package app.network;

import android.os.Looper;

public class QuitLooperTask implements Runnable {

    public QuitLooperTask(ConnectionMonitor connectionMonitor) {
    }

    @Override
    public void run() {
        Looper.myLooper().quit();
    }

}
