/*
 * Keeps a multi-selection as a set of items plus an id list, seeds it from a value source, and
 * writes it back to that source when the user confirms or goes back. Each change sends the id list
 * to the attached view. Going back also moves the shared filter view model to the filter selection
 * stage.
 */
package com.evrinex.bim.docs.ui.base.selectablelist.multi;

import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.base.subject.ValueSource;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public abstract class MultiSelectableListPresenter<S extends Identifiable, T extends ValueSource<List<S>>, V extends MultiSelectableListView<S>>
    extends SelectableListPresenter<S, V> {
  private final T subject;
  protected final FilterViewModel filterController;
  private Set<S> selectedItems = new HashSet<>();
  private List<String> selectedIds = new ArrayList<>();

  public MultiSelectableListPresenter(T subject, FilterViewModel filterController) {
    this.subject = subject;
    this.filterController = filterController;
  }

  @Override
  public void onSelectionChanged() {
    // A null or empty source value keeps the current set, so an emptied source does not clear an
    // existing selection.
    List<S> subjectValue = subject.getValue() != null ? subject.getValue() : null;
    if (subjectValue != null && subjectValue.size() > 0) {
      selectedItems = new HashSet<>(subjectValue);
    }

    selectedIds = getSelectedIds();
    if (isViewAttached()) {
      getView().updateSelectedIds(selectedIds);
    }
  }

  @Override
  public void onItemSelected(S item, Boolean checked) {
    // Here checked means the item was selected when its row was bound: true removes it, false adds
    // it. Example: a row bound while id "7" was selected reports true, so "7" leaves both
    // collections.
    if (checked) {
      // Removal uses the stored instance with the same id, since the clicked item may be a
      // different object; if none is found only an error is logged.
      S existingItem = findItemById(item.getId());
      if (existingItem != null) {
        selectedItems.remove(existingItem);
        selectedIds.remove(existingItem.getId());
      }
    } else {
      selectedItems.add(item);
      selectedIds.add(item.getId());
    }

    if (isViewAttached()) {
      getView().updateSelectedIds(selectedIds);
    }
  }

  private S findItemById(String id) {
    for (S selected : selectedItems) {
      if (id.equals(selected.getId())) {
        return selected;
      }
    }

    Timber.e("Failed getItemById %s", id);
    return null;
  }

  protected Set<S> getSelectedItems() {
    return selectedItems;
  }

  private List<String> getSelectedIds() {
    List<String> ids = new ArrayList<>();
    for (S selected : selectedItems) {
      ids.add(selected.getId());
    }
    return ids;
  }

  private void emitSelection() {
    // Only a BehaviorValue source can be written; any other source keeps its old value and the
    // miss is logged.
    if (subject instanceof BehaviorValue) {
      //noinspection unchecked
      ((BehaviorValue) subject).setValue(new ArrayList<S>(selectedItems));
    } else {
      Timber.e("Using default onItemClicked without a " +
          "BaseSubject, please override the method and implement");
    }
  }

  public boolean returnToFilterSelection() {
    emitSelection();
    filterController.setState(FilterViewModel.FilterStage.FILTER_SELECTION);
    // Always true, so the back press counts as handled.
    return true;
  }

  public void confirmSelection() {
    emitSelection();
  }

  public void setSelectedItems(List<S> items) {
    // Replaces the whole selection and rebuilds the ids from it before notifying the view.
    selectedItems = new HashSet<>(items);
    selectedIds = getSelectedIds();
    if (isViewAttached()) {
      getView().updateSelectedIds(selectedIds);
    }
  }
}
