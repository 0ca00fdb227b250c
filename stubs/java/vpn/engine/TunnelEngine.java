// Stands in for the VPN tunnel engine (a device). It opens no tunnel: it only reports connecting,
// connected, byte counts and disconnected on the main looper, as the engine's listener would see.
package vpn.engine;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TunnelEngine {

    public enum State { CONNECTING, CONNECTED, DISCONNECTED }

    public interface Listener {
        void onState(State state);

        void onAuthError(String message);

        void onByteCount(long totalIn, long totalOut);
    }

    private static boolean refuseNext;
    private static long addedIn;
    private static long addedOut;

    /** Test hook: the next start refuses its credentials. */
    public static synchronized void refuseNextCredentials() {
        refuseNext = true;
    }

    /** Test hook: traffic the running engine counts at its next byte-count update. */
    public static synchronized void addTraffic(long in, long out) {
        addedIn += in;
        addedOut += out;
    }

    public final String server;
    public final List<String> routes;
    public final String userName;
    public final String password;
    private final Listener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private State state = State.DISCONNECTED;
    private long totalIn;
    private long totalOut;

    private final Runnable tick = new Runnable() {
        @Override public void run() {
            synchronized (TunnelEngine.class) {
                totalIn += addedIn;
                totalOut += addedOut;
                addedIn = 0;
                addedOut = 0;
            }
            listener.onByteCount(totalIn, totalOut);
            main.postDelayed(this, 1000);
        }
    };

    private final Runnable connect = new Runnable() {
        @Override public void run() {
            boolean refuse;
            synchronized (TunnelEngine.class) {
                refuse = refuseNext;
                refuseNext = false;
            }
            if (refuse) {
                listener.onAuthError("AUTH: credentials refused");
                report(State.DISCONNECTED);
            } else {
                report(State.CONNECTED);
                main.postDelayed(tick, 1000);
            }
        }
    };

    public TunnelEngine(String server, List<String> routes, String userName, String password, Listener listener) {
        this.server = server;
        this.routes = routes;
        this.userName = userName;
        this.password = password;
        this.listener = listener;
    }

    public void start() {
        main.post(new Runnable() {
            @Override public void run() {
                report(State.CONNECTING);
            }
        });
        main.post(connect);
    }

    public void stop() {
        main.removeCallbacks(connect);
        main.removeCallbacks(tick);
        main.post(new Runnable() {
            @Override public void run() {
                if (state != State.DISCONNECTED) report(State.DISCONNECTED);
            }
        });
    }

    private void report(State newState) {
        state = newState;
        listener.onState(newState);
    }
}
