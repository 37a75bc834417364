/*
 * Separates and merges lists of syncable entities by sync status and by code, so items with
 * unsynced local changes can be kept apart from freshly loaded lists. It also copies temporary
 * local ids from cached issues onto the remote copies that share their id. Codes are matched
 * through a HashSet, and each method builds a new list instead of changing its inputs.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.SyncableEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SyncableListUtils {
    @NonNull
    public static <T extends SyncableEntity> List<T> excludeUnsyncedItems(final List<T> items, final List<T> unsynced) {
        // Removes from items every entry whose code belongs to a non-SYNCED entry of unsynced;
        // entries of unsynced that are already SYNCED exclude nothing.
        return excludeKeys(items, collectUnsyncedKeys(unsynced));
    }

    @NonNull
    public static <T extends SyncableEntity> List<T> filterSyncedOut(final List<T> items) {
        final List<T> unsyncedItems = new ArrayList<>();
        for (T item : items) {
            // Keeps every item whose status is anything other than SYNCED.
            if (item.getDefaultSyncStatus() != SyncStatus.SYNCED) {
                unsyncedItems.add(item);
            }
        }
        return unsyncedItems;
    }

    @NonNull
    public static <T extends SyncableEntity> Set<String> collectUnsyncedKeys(
            final List<T> unsynced
    ) {
        final Set<String> keys = new HashSet<>();
        for (T item : unsynced) {
            if (item.getDefaultSyncStatus() != SyncStatus.SYNCED) {
                keys.add(item.getCode());
            }
        }
        return keys;
    }

    @NonNull
    public static BaseIssueEntity mergeRemoteId(@NonNull final BaseIssueEntity item, @Nullable
            final BaseIssueEntity cachedItem) {
        // The cached temporary id is applied only when it is non-empty; otherwise the remote item
        // is returned as it came, without a rebuilt copy.
        if (cachedItem != null && !AppUtils.isNullOrEmpty(cachedItem.getTmpLocalId())) {
            //noinspection ConstantConditions
            return item.toBuilder().setTmpLocalId(cachedItem.getTmpLocalId()).build();
        }
        return item;
    }

    @NonNull
    public static List<BaseIssueEntity> mergeRemoteIds(@NonNull final List<BaseIssueEntity> remoteItems, @NonNull final List<BaseIssueEntity> localItems) {
        final List<BaseIssueEntity> result = new ArrayList<>(remoteItems.size());
        // Local items are keyed by id, so when two local items share an id the later one wins.
        final Map<String, BaseIssueEntity> itemMap = new HashMap<>();
        for (BaseIssueEntity localItem : localItems) {
            itemMap.put(localItem.getId(), localItem);
        }

        for (BaseIssueEntity remoteItem : remoteItems) {
            // The output keeps the remote order and size; remote items with no local match pass
            // through unchanged.
            result.add(mergeRemoteId(remoteItem, itemMap.get(remoteItem.getId())));
        }

        return result;
    }

    @NonNull
    public static <T extends SyncableEntity> List<T>
    excludeKeys(final List<T> items, final Set<String> codes) {
        final List<T> subset = new ArrayList<>();
        for (T item : items) {
            if (!codes.contains(item.getCode())) {
                subset.add(item);
            }
        }
        return subset;
    }

    @NonNull
    public static <T> List<T>
    excludeKeysFromAny(final List<T> items, final Set<String> codes) {
        final List<T> subset = new ArrayList<>();
        for (T item : items) {
            // Items that are not SyncableEntity have no code to match, so they are always kept.
            if (!(item instanceof SyncableEntity) || !codes.contains(((SyncableEntity) item).getCode())) {
                subset.add(item);
            }
        }
        return subset;
    }
}
