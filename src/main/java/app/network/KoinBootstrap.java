package app.network;

import java.util.HashMap;

import g.b.b.b_2;
import org.koin.core.error.KoinAppAlreadyStartedException;

public class KoinBootstrap {

    public static synchronized void resetRegistry() {
        new HashMap<>();
    }

    /**
     * Starts the global Koin application after applying the given declaration.
     */
    public static b_2 startKoinApp(f.i.b.b_2<? super b_2, f.g_2> appDeclaration) {
        // A null declaration throws before any global state is set.
        if (appDeclaration == null) {
            f.i.c.g_2.a("appDeclaration");
            throw null;
        }
        b_2 koinApp = b_2.c.a();
        // Only one application may be started. A second call throws, and the existing global is
        // left in place.
        if (g.b.b.d.a_2.a != null) {
            throw KoinBootstrap.<RuntimeException>sneakyThrow(
                    new KoinAppAlreadyStartedException("A Koin Application has already been started"));
        }
        // The global is set before the declaration runs and before instances are created.
        g.b.b.d.a_2.a = koinApp;
        appDeclaration.a(koinApp);
        if (b_2.b.a(g.b.b.g.b_2.DEBUG)) {
            long createInstanceTimeStamp = System.nanoTime();
            koinApp.a.a();
            // Nanoseconds / 1E06 gives milliseconds, for example 2,500,000 ns is 2.5 ms.
            double elapsed = System.nanoTime() - createInstanceTimeStamp;
            b_2.b.a("instances started in " + elapsed / 1E06 + " ms");
        } else {
            koinApp.a.a();
        }
        return koinApp;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
