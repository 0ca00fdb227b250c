/*
 * Stand-in for androidx.room.RxRoom of Room's rxjava2 artefact, which no registry here serves.
 * Only the member the DAOs call: an Observable that runs the query on subscribe and again each time
 * Room's InvalidationTracker reports a change to one of the named tables.
 */
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {
    /**
     * The queries run one at a time on the database's query executor, never on the tracker's thread;
     * a null query result emits nothing.
     */
    public static <T> Observable<T> createObservable(final RoomDatabase database, final boolean inTransaction,
            final String[] tableNames, final Callable<T> callable) {
        Observable<Boolean> changes = Observable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emitter.onNext(Boolean.TRUE);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(Boolean.TRUE);
        });
        // inTransaction is ignored here; Room picks its transaction executor when that flag is
        // true and uses flatMapMaybe rather than concatMapMaybe.
        return changes.observeOn(Schedulers.from(database.getQueryExecutor()))
                .concatMapMaybe(change -> Maybe.fromCallable(callable));
    }
}
