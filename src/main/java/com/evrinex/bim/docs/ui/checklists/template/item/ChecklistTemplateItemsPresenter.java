/*
 * Loads the template's items for the items view. attachItemsView subscribes to the editor's
 * template. For each template, the header item and the repository's item list are merged and
 * sorted, the files of items that carry attachment names are looked up, and the items reach the
 * view together with their file map. switchMap at each stage drops older work when a newer
 * template or item list arrives.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.SyncCoordinator;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateHeaderItem;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateItem;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.List;
import java.util.Map;

public class ChecklistTemplateItemsPresenter
    extends BasePresenter<ChecklistTemplateItemsView> {

  private final SyncCoordinator repository;
  private final ChecklistFormStore editor;

  public ChecklistTemplateItemsPresenter(SyncCoordinator repository, ChecklistFormStore editor) {
    this.repository = repository;
    this.editor = editor;
  }

  // Combines the header item of the template with its items, then attaches the files of
  // those items.
  private rx.Observable<Pair<List<ChecklistTemplateItem>, Map<String, FileEntity>>> loadItemWithFiles(
      final ChecklistTemplateEntity form) {
    // The header is made once per template; combineLatest re-emits whenever the item list changes,
    // and distinctUntilChanged skips an equal repeat.
    return rx.Observable
        .combineLatest(rx.Observable.just(ChecklistTemplateHeaderItem.create(form)),
            repository.getTemplateItems(form.getId(), form.getAttributes().getVersionId()).distinctUntilChanged(),
                AddAndSortItemsFunction.INSTANCE)
        .switchMap(this::combineWithFiles);
  }

  // Collects the items that provide attachment names, loads their files and pairs the items
  // with the resulting map of files.
  private rx.Observable<Pair<List<ChecklistTemplateItem>, Map<String, FileEntity>>>
  combineWithFiles(List<ChecklistTemplateItem> items) {
    return rx.Observable
        .from(items)
        .ofType(AttachmentNamesProvider.class)
        .toList()
        .switchMap(repository::getTemplateAttachments)
        .map(attachments -> new Pair<>(items, attachments));
  }

  private void loadItems() {
    addSubscription(editor.getTemplate()
        .ofType(ChecklistTemplateEntity.class)
        .switchMap(this::loadItemWithFiles)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::displayItems));
  }

  private void displayItems(Pair<List<ChecklistTemplateItem>, Map<String, FileEntity>> data) {
    final List<ChecklistTemplateItem> items = data.first;
    final Map<String, FileEntity> files = data.second;
    if (isViewAttached()) {
      getView().showItems(items, files);
    }
  }

  public void attachItemsView(ChecklistTemplateItemsView view) {
    super.attachView(view);
    loadItems();
  }
}
