package com.evrinex.bim.docs.util;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.Deletable;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

import timber.log.Timber;

/**
 * Utility methods for observables and lists
 */
public class ObservableUtils {

    /**
     * Logs the given message when the source fails and maps the error to an observable built from it.
     *
     * @param errorMessage message to log in case of an error
     * @return function that logs the message and maps the error to an observable
     */
    public static Func1<Throwable, rx.Observable<? extends ActionEntity>> logAndRecoverError(final String errorMessage) {
        // Only logs the fixed message; the throwable is passed on as an error observable, so the
        // stream still ends with the same error.
        return throwable -> {
            Timber.e(errorMessage);
            return rx.Observable.error(throwable);
        };
    }

    /**
     * Splits given list into two by given attribute deletion state.
     *
     * @param allObjects       list of deletable objects
     * @return pair where first list is not deleted objects, and the second one - deleted objects
     */
    public static <T extends Deletable> Pair<List<T>, List<T>> partitionByNullAttribute(List<T> allObjects){
        // Sorts by whether getDeletedAt() is null, keeping input order within each list; an empty
        // input gives two empty lists, and a null element throws.
        final List<T> notDeleted = new ArrayList<>();
        final List<T> deleted = new ArrayList<>();
        for (T obj : allObjects) {
            if (obj.getDeletedAt() == null){
                notDeleted.add(obj);
            }
            else {
                deleted.add(obj);
            }
        }
        return new Pair<>(notDeleted, deleted);
    }
}
