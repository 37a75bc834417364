/*
 * Keeps an in-memory id-to-entity table that subclasses fill by supplying fetchAll and getKey and
 * then calling load. Each collection that fetchAll emits is turned into a fresh map and swapped in
 * whole, after which the loaded subject turns true. Readers use findById and getAll, and can wait
 * on observeLoaded.
 */
package com.evrinex.bim.docs.data.local.cache;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * An EntityCache provides an in-memory lookup table for entities, keyed by {@link #getKey}
 */
public abstract class EntityCache<T extends Identifiable> {

    /**
     * replaceAll and getAll lock on this map while clearing, refilling or copying it.
     */
    private final Map<String, T> entities = new HashMap<>();
    /**
     * Starts false; replaceAll pushes true after each swap.
     */
    protected final BehaviorSubject<Boolean> loadedSubject = BehaviorSubject.create(Boolean.FALSE);

    /**
     * A null or empty collection yields null rather than an empty map, which makes replaceAll skip
     * the update and keep the old entries; when two entities share a key, the later one wins.
     */
    private Map<String, T> toMap(final Collection<T> entities) {
        if (entities != null && !entities.isEmpty()) {
            final Map<String, T> map = new HashMap<>();
            for (T entity : entities) {
                map.put(getKey(entity), entity);
            }
            return map;
        } else {
            return null;
        }
    }

    private void replaceAll(final Map<String, T> map) {
        if (map != null) {
            synchronized (entities) {
                entities.clear();
                entities.putAll(map);
            }
            // Because observeLoaded applies distinctUntilChanged, later reloads do not notify
            // subscribers again once the value is true.
            loadedSubject.onNext(true);
        }
    }

    public T findById(final String id) {
        return entities.containsKey(id) ? entities.get(id) : null;
    }

    public List<T> getAll() {
        synchronized (entities) {
            return new ArrayList<>(entities.values());
        }
    }

    protected abstract String getKey(final T item);

    public Observable<Boolean> observeLoaded() {
        return loadedSubject.distinctUntilChanged();
    }

    public boolean isLoaded() {
        return loadedSubject.getValue();
    }

    protected void load() {
        AppUtils.incrementSubscriptions();
        fetchAll()
                .map(EntityCache.this::toMap)
                .compose(AppUtils.getIoTransformer())
                .subscribe(EntityCache.this::replaceAll);
    }

    public abstract Observable<Collection<T>> fetchAll();
}
