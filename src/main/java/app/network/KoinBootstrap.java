/*
 * Starts the process-wide Koin application from Java. startKoinApp creates a KoinApplication,
 * registers it in GlobalContext, and applies the caller's declaration. It then creates eager
 * instances. If an application is already registered, it throws KoinAppAlreadyStartedException,
 * passed through sneakyThrow so it needs no declaration.
 */
package app.network;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;
import org.koin.core.error.KoinAppAlreadyStartedException;

public class KoinBootstrap {

    public static synchronized void resetRegistry() {
        new HashMap<>();
    }

    /**
     * Starts the global Koin application after applying the given declaration.
     */
    public static KoinApplication startKoinApp(Function1<? super KoinApplication, Unit> appDeclaration) {
        if (appDeclaration == null) {
            Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
            throw null;
        }
        KoinApplication koinApp = KoinApplication.init();
        if (GlobalContext.INSTANCE.getOrNull() != null) {
            // sneakyThrow's return type lets this read as a throw statement, but the exception is
            // thrown inside sneakyThrow.
            throw KoinBootstrap.<RuntimeException>sneakyThrow(
                    new KoinAppAlreadyStartedException("A Koin Application has already been started"));
        }
        // The application is registered before the declaration runs, so the declaration works
        // against the global instance.
        GlobalContext.INSTANCE.register(koinApp);
        appDeclaration.invoke(koinApp);
        // Eager creation is timed only when the logger accepts DEBUG. Dividing nanoseconds by 1E06
        // gives milliseconds, so 2,500,000 ns logs 2.5 ms.
        if (koinApp.getKoin().getLogger().isAt(Level.DEBUG)) {
            long createInstanceTimeStamp = System.nanoTime();
            koinApp.createEagerInstances();
            double elapsed = System.nanoTime() - createInstanceTimeStamp;
            koinApp.getKoin().getLogger().debug("instances started in " + elapsed / 1E06 + " ms");
        } else {
            koinApp.createEagerInstances();
        }
        return koinApp;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
