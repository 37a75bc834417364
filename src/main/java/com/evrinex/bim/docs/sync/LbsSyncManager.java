/*
 * Synchronises a location tree for one container as a queued action. process accepts only SYNC_LBS
 * and reads the container id from the action's JSON. A settings flag then picks either the paged
 * v2 node list or the single legacy tree. Both paths compute each node's depth from the root, its
 * leaf flag and its parent, then hand the rebuilt list to the database for that container. A
 * per-container BehaviorSubject tells whether the container is in sync; it goes false when a sync
 * starts or the selected project's LBS container id changes, and true through finishSync.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.VisibleForTesting;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.SyncLbsActionData;
import com.evrinex.bim.docs.data.model.action.error.ActionException;
import com.evrinex.bim.docs.data.model.lbs.LbsAttributes;
import com.evrinex.bim.docs.data.model.lbs.LbsChildMetadata;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntityInsertionOnlyV2;
import com.evrinex.bim.docs.data.model.lbs.LbsMetadataResponse;
import com.evrinex.bim.docs.data.model.lbs.LbsV2Response;
import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class LbsSyncManager implements ActionProcessor {
  /**
   * One subject per container id, created lazily by getSyncingSubject with a starting value of
   * false, so a new subscriber always gets the latest state at once.
   */
  private final Map<String, BehaviorSubject<Boolean>> syncingSubjects = new HashMap<>();

  /**
   * Settings store; its isLbsV2Enabled flag chooses the paged or the legacy fetch in syncLbs.
   */
  private final AppSettingsStore connectivity;

  private final ProjectManager projectManager;

  private final ForgeServiceSelector lbsApi;

  private final DatabaseHelper database;

  public LbsSyncManager(AppSettingsStore preferences, ProjectManager projectManager,
      ForgeServiceSelector lbsApi, DatabaseHelper database) {
    this.connectivity = preferences;
    this.projectManager = projectManager;
    this.lbsApi = lbsApi;
    this.database = database;

    // Starts listening to the selected project's LBS container id as soon as the manager is built.
    subscribeToChanges();
  }

  /**
   * Walks down from node depth first, giving each child its parent's depth plus one. The parent's
   * depth must already be in depthMap. That holds for the root, which the caller sets to 0, and
   * for every child, whose depth is written before recursing. Child entries are keyed by their
   * label, and a label with no matching entity ends that branch. Example: root R with child A with
   * child B gives R 0, A 1, B 2.
   */
  private void computeDepths(LbsEntity node, Map<String, LbsEntity> entities,
      Map<String, Integer> depthMap) {
    if (node != null && node.getRelationships().getChildren() != null) {
      int parentDepth = depthMap.get(node.getEntityId());
      int childDepth = parentDepth + 1;
      for (LbsChildMetadata metadata : node.getRelationships().getChildren().getData()) {
        depthMap.put(metadata.getLabel(), childDepth);
        LbsEntity next = entities.get(metadata.getLabel());
        computeDepths(next, entities, depthMap);
      }
    }
  }

  /**
   * Creates the container's subject on first request with initial value false; later calls return
   * the same subject.
   */
  private BehaviorSubject<Boolean> getSyncingSubject(String projectId) {
    if (!syncingSubjects.containsKey(projectId)) {
      syncingSubjects.put(projectId, BehaviorSubject.create(false));
    }
    return syncingSubjects.get(projectId);
  }

  /**
   * Requests one page of nodes and appends it to the shared allEntities list through
   * accumulatePage. That chains further page requests until the server reports no more, and the
   * resulting observable emits the whole list once.
   */
  private Observable<List<LbsEntityInsertionOnlyV2>> fetchLbsPage(
      final List<LbsEntityInsertionOnlyV2> allEntities, final String containerId, final int limit,
      final int offset) {
    return lbsApi.select()
                 .listLocationNodes(containerId, limit, offset)
                 .switchMap(response -> accumulatePage(allEntities, containerId, limit, offset, response));
  }

  /**
   * Legacy path: turns the flat entity list into stored rows in three passes and writes them with
   * database.replaceLbs for the container. The write happens while this method runs, before the
   * returned observable is subscribed.
   */
  private Observable<Boolean> persistLbsEntities(List<LbsEntity> entities, String containerId,
      String rootId) {
    Map<String, LbsEntity> entitiesMap = new HashMap<>();
    Map<String, String> parentLookup = new HashMap<>();
    Map<String, Boolean> leafLookup = new HashMap<>();
    Map<String, Integer> depthMap = new HashMap<>();

    LbsEntity rootNode = null;
    List<LbsEntity> transformedEntities = new ArrayList<>();

    // First pass, build all the required lookup maps
    for (LbsEntity e : entities) {
      entitiesMap.put(e.getEntityId(), e);
      // Only the entity whose id equals rootId gets depth 0 and becomes the start of
      // computeDepths. If none matches, rootNode stays null and no depths are computed.
      if (e.getEntityId().equals(rootId)) {
        depthMap.put(e.getEntityId(), 0);
        rootNode = e;
      }
      // An entity without a children object counts as not a leaf; one with an empty children list
      // counts as a leaf.
      boolean isLeaf;
      if (e.getRelationships().getChildren() == null) {
        isLeaf = false;
      } else {
        isLeaf = e.getRelationships().getChildren().getData().size() == 0;
      }
      // Parent links are only read from entities that have a children object.
      if (e.getRelationships().getChildren() != null) {
        for (LbsChildMetadata metadata : e.getRelationships().getChildren().getData()) {
          // A child listed under two parents keeps the parent seen last, since the map entry is
          // overwritten.
          parentLookup.put(metadata.getLabel(), e.getEntityId());
        }
      }
      leafLookup.put(e.getEntityId(), isLeaf);
    }

    // Second pass, compute node depth relative to root
    computeDepths(rootNode, entitiesMap, depthMap);

    // Final pass, build DB entities
    for (LbsEntity e : entities) {
      Boolean isLeaf = leafLookup.get(e.getEntityId());
      String parentUrn = parentLookup.get(e.getEntityId());
      // Each stored row carries the container id, the parent id from parentLookup (passed to
      // setNodeType), the computed depth and the leaf flag. The root has no parent entry and gets
      // null there.
      LbsAttributes attributes = e.getAttributes()
                                  .toBuilder()
                                  .setNodeType(parentUrn)
                                  .setLevel(depthMap.get(e.getEntityId()))
                                  .setLeaf(isLeaf)
                                  .build();
      LbsEntity updated = e.toBuilder().setExtraContainerId(containerId).setAttributes(attributes).build();
      transformedEntities.add(updated);
    }

    database.replaceLbs(transformedEntities, containerId);
    return Observable.just(true);
  }

  @Override
  public Observable<ActionEntity> process(final ActionEntity action) {
    // Only SYNC_LBS actions are handled; any other type fails the stream with an UNKNOWN_ACTION
    // ActionException.
    switch (action.getType()) {
      case SYNC_LBS:
        return syncLbs(action);
      default:
        return Observable.error(new ActionException(ActionException.ActionErrorType.UNKNOWN_ACTION));
    }
  }

  private Observable<ActionEntity> syncLbs(ActionEntity action) {
    String containerId = SyncLbsActionData.fromJson(action.getActionData()
                                                          .getJson())
                                          .getContainerId();
    // The paged path starts at offset 0 with pages of 10000 nodes and a fresh list to collect
    // them, then sorts and saves the full list.
    Observable modernSync = fetchLbsPage(new ArrayList<>(),
        containerId, 10000, 0).switchMap(entities -> onPagesFetched(containerId, entities));
    Observable legacySync = lbsApi.select()
                                  .getLocationTree(containerId)
                                  .map(response -> onLbsFetched(
                                      containerId, response));

    // Make sure initiates the status to out of sync
    getSyncingSubject(containerId).onNext(false);

    // The flag is read when syncLbs is called. The out-of-sync reset above also happens then,
    // before anything subscribes to the returned observable.
    Observable syncObservable;
    if (connectivity.isLbsV2Enabled()) {
      syncObservable = modernSync;
    } else {
      syncObservable = legacySync;
    }
    // Each result is mapped through a SaveActionEntityAction built from this manager, the
    // container id and the action.
    return syncObservable.map(new SaveActionEntityAction(this, containerId, action));
  }

  private Observable accumulatePage(List allEntities, String containerId, int limit, int offset,
      LbsV2Response response) {
    allEntities.addAll(response.entities());
    // Example with limit 10000: a first response with hasMore true triggers a request at offset
    // 10000. A second response with hasMore false ends the chain and emits every collected node.
    if (response.metadata().hasMore()) {
      return fetchLbsPage(allEntities, containerId, limit, offset + limit);
    }
    return Observable.just(allEntities);
  }

  private Observable onPagesFetched(String containerId, List entities) {
    return sortLbsTree(entities, containerId);
  }

  private Observable onLbsFetched(String containerId, LbsMetadataResponse response) {
    return persistLbsEntities(response.entities(), containerId, response.data()
                                                                        .getRelationships()
                                                                        .getRoot()
                                                                        .getData()
                                                                        .getId());
  }

  /**
   * Marks the container as in sync and passes the action through.
   */
  private ActionEntity onSyncCompleted(String containerId, ActionEntity action, Object o) {
    getSyncingSubject(containerId).onNext(true);
    return action;
  }

  /**
   * Runs for each new LBS container id of the selected project and marks that container out of
   * sync.
   */
  private void onProjectChanged(String containerId) {
    getSyncingSubject(containerId).onNext(false);
  }

  /**
   * Paged path: rebuilds depth and leaf flags from each node's parent id, using a work queue
   * instead of recursion. Only nodes connected to the chosen root are saved, through
   * database.saveLbsItems for the container.
   */
  @VisibleForTesting
  public Observable<Boolean> sortLbsTree(List<LbsEntityInsertionOnlyV2> entities,
      String containerId) {
    // Filter out all leaf nodes
    Set<String> nonLeafNodes = new HashSet<>();
    // Map used to keep track of path lengths between nodes and root.
    Map<String, Integer> pathLengths = new HashMap<>();
    final List<LbsEntityInsertionOnlyV2> transformed = new ArrayList<>();

    // Adding all the LBS entities onto a queue in order to iterate. Items will be removed from
    // the queue if a path back to the root from the current node has been found along a path.
    Queue<LbsEntityInsertionOnlyV2> remainingEntities = new LinkedList<>(entities);

    // Storage for lbs nodes that are connected to the root
    Set<LbsEntityInsertionOnlyV2> ordered = new HashSet<>();
    // Finding the first iteration entry points by checking for orphans.
    for (LbsEntityInsertionOnlyV2 entity : remainingEntities) {
      // The first entity with a null or empty parent id becomes the root at depth 0. Removing it
      // from the queue inside the loop is followed at once by break, so iteration stops before the
      // changed queue is read again. Any further parentless entities stay queued and are never
      // placed.
      if (AppUtils.isNullOrEmpty(entity.getParentId())) {
        remainingEntities.remove(entity);
        pathLengths.put(entity.getId(), 0);
        ordered.add(entity);
        break;
      }
    }

    // Keep iterating until there are no remaining LBS nodes. New nodes will be added to the queue
    // if they are part of a path to the root node that hasn't been calculated yet.
    int count = 0;
    while (!remainingEntities.isEmpty()) {
      // Example: the queue holds C (parent B) and B (parent A) after root A. C is requeued because
      // B has no length yet, then B gets 1, then C gets 2.
      LbsEntityInsertionOnlyV2 current = remainingEntities.poll();
      Integer currentSize = pathLengths.get(current.getParentId());
      if (currentSize != null) {
        pathLengths.put(current.getId(), currentSize + 1);
        // A node is placed once its parent has a path length, and that parent is then marked as
        // not a leaf.
        nonLeafNodes.add(current.getParentId());
        ordered.add(current);
        // count measures consecutive failures and resets on each placement.
        count = 0;
      } else {
        remainingEntities.add(current);
        count++;
      }

      // If an entire loop iteration passes but no progress has been made, then it means that the
      // LBS tree is corrupt, no path back to the root has been found. --> Infinite loop protection
      if (count > remainingEntities.size()) {
        timber.log.Timber.e(
            "No process made while iterating over LBS tree, possible tree is incomplete, breaking infinite loop");
        break;
      }
    }

    // ordered is a HashSet, so the saved list has no guaranteed order. A node is a leaf when no
    // placed node names it as parent.
    for (LbsEntityInsertionOnlyV2 entity : ordered) {
      final LbsEntityInsertionOnlyV2 updated = entity.toBuilder()
                                                     .containerId(containerId)
                                                     .isLeaf(!nonLeafNodes.contains(entity.getId()))
                                                     .depth(pathLengths.get(entity.getId()))
                                                     .build();
      transformed.add(updated);
    }
    database.saveLbsItems(transformed, containerId);
    return Observable.just(true);
  }

  public Observable<Boolean> getSyncingState(String projectId) {
    return getSyncingSubject(projectId);
  }

  /**
   * Public entry that marks the container as in sync and returns the same action it received.
   */
  public ActionEntity finishSync(String containerId, ActionEntity action, Object result) {
    onSyncCompleted(containerId, action, result);
    return action;
  }

  private void subscribeToChanges() {
    AppUtils.incrementSubscriptions();
    // ofType(String.class) drops null container ids, and distinctUntilChanged keeps repeats of the
    // same id from resetting the state again.
    projectManager.observeSelectedProjectStatus()
                  .ofType(String.class)
                  .distinctUntilChanged()
                  .compose(AppUtils.getIoTransformer())
                  .subscribe(this::onProjectChanged);
  }
}
