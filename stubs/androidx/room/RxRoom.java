package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for Room's RxJava 2 bridge (room-rxjava2 2.2.x, which no registry here serves; the
 * served 2.0.0 lacks these two members). The generated DAOs call only these: a Single that runs
 * a query once, and a Flowable that runs it again after each change to the tables it watches.
 */
public final class RxRoom {

    private RxRoom() {
    }

    public static <T> Single<T> createSingle(@NonNull Callable<T> callable) {
        // Here an error after disposal goes to RxJavaPlugins.onError. Room's version drops an
        // EmptyResultSetException through tryOnError.
        return Single.fromCallable(callable);
    }

    public static <T> Flowable<T> createFlowable(@NonNull RoomDatabase database, boolean inTransaction,
            @NonNull String[] tableNames, @NonNull Callable<T> callable) {
        Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
        Scheduler scheduler = Schedulers.from(executor);
        Maybe<T> query = Maybe.fromCallable(callable);
        return tableChanges(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(ignored -> query);
    }

    private static Flowable<Object> tableChanges(RoomDatabase database, String[] tableNames) {
        final Object signal = new Object();
        return Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(signal);
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposables.fromAction(
                    () -> database.getInvalidationTracker().removeObserver(observer)));
            emitter.onNext(signal);
        }, BackpressureStrategy.LATEST);
    }
}
