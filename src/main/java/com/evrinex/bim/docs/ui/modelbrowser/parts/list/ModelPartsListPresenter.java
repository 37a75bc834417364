/*
 * Feeds the parts tree list from ModelPartCache, driven by the selection scope. Each primary part
 * from the store switches the list to that part's children, sorted, or to an empty list when no
 * part id can be found. Child lookups by id are synchronous. Opening skips leaves, and a
 * properties request writes the part id back into the store.
 */
package com.evrinex.bim.docs.ui.modelbrowser.parts.list;

import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;
import com.evrinex.bim.docs.appstate.ModelPartSelectionHolder;
import com.evrinex.bim.docs.appstate.ModelPartSelectionScope;
import com.evrinex.bim.docs.ui.tree.list.TreeListPresenter;
import com.evrinex.bim.docs.ui.tree.list.TreeListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModelPartsListPresenter
    extends TreeListPresenter<ModelPartEntity, TreeListView<ModelPartEntity>, ModelPartSelectionScope> {

  private final ModelPartCache partRepository;

  public ModelPartsListPresenter(ModelPartCache partRepository, ModelPartSelectionScope store) {
    super(store);
    this.partRepository = partRepository;
  }

  @Override
  public rx.Observable<List<ModelPartEntity>> getItemsObservable() {
    rx.Observable<ModelPartEntity> part = store.observePrimary();
    // switchMap drops the previous child query whenever a new primary part arrives, so a late
    // result for an earlier part never replaces the current one.
    return part
        .switchMap(this::getPartObservable)
        .map(parts -> {
          // Sorts a copy in ModelPartEntity's natural order, leaving the list from the cache
          // untouched.
          List<ModelPartEntity> list = new ArrayList<>(parts);
          Collections.sort(list);
          return list;
        });
  }

  @Override
  public List<ModelPartEntity> findItemsById(String itemBimId) {
    // Synchronous children lookup used for navigation by id.
    return partRepository.getChildren(itemBimId);
  }

  private rx.Observable<List<ModelPartEntity>> getPartObservable(ModelPartEntity part) {
    String partId = null;

    // A null emission falls back to the store's current selection; if that is null too, partId
    // stays null.
    if (part != null) {
      partId = part.getId();
    } else if (store.getSelected() != null) {
      partId = store.getSelected().getId();
    }

    // With no part id, an empty list is emitted instead of a child query.
    return partId != null ? partRepository.getNodeChildrenAsync(partId)
        : rx.Observable.just(Collections.<ModelPartEntity>emptyList());
  }

  @Override
  protected rx.Observable<Boolean> getLoadingObservable() {
    // Emits a single true and completes, whatever the state of the cache.
    return rx.Observable.just(true);
  }

  public void deselectPart(ModelPartEntity part) {
    // Leaves are ignored, so selecting a part with no children changes nothing.
    if (!part.isLeaf()) {
      // select item only if it's not a leaf
      super.selectItem(part);
    }
  }

  public void showPartProperties(ModelPartEntity part) {
    ((ModelPartSelectionHolder) store).setPartId(part.getId());
  }
}
