package com.evrinex.bim.docs.ui.checklists.template.item;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.core.sync.SyncCoordinator;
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
  private n.e_2<Pair<List<ChecklistTemplateItem>, Map<String, FileEntity>>> loadItemWithFiles(
      final ChecklistTemplateEntity form) {
    // The header is built from the form itself, so it is present even when the template has no
    // items. The combined list is then sorted.
    return n.e_2
        .j(n.e_2.K(ChecklistTemplateHeaderItem.create(form)),
            repository.getTemplateItems(form.getId(), form.getAttributes().getMeta()).u(),
                AddAndSortItemsFunction.INSTANCE)
        .v0(this::combineWithFiles);
  }

  // Collects the items that provide attachment names, loads their files and pairs the items
  // with the resulting map of files.
  private n.e_2<Pair<List<ChecklistTemplateItem>, Map<String, FileEntity>>>
  combineWithFiles(List<ChecklistTemplateItem> items) {
    // Only items that implement AttachmentNamesProvider are used to load attachments. The pair
    // still carries the full item list, header included.
    return n.e_2
        .D(items)
        .Y(AttachmentNamesProvider.class)
        .J0()
        .v0(repository::getTemplateAttachments)
        .P(attachments -> new Pair<>(items, attachments));
  }

  private void loadItems() {
    // Only ChecklistTemplateEntity values from the form store trigger a load, and results pass
    // through the app's IO-to-main transformer.
    addSubscription(editor.getTemplate()
        .Y(ChecklistTemplateEntity.class)
        .v0(this::loadItemWithFiles)
        .k(AppUtils.getIoMainTransformer())
        .r0(this::displayItems));
  }

  private void displayItems(Pair<List<ChecklistTemplateItem>, Map<String, FileEntity>> data) {
    final List<ChecklistTemplateItem> items = data.first;
    final Map<String, FileEntity> files = data.second;
    // Results can arrive after the view has detached; they are dropped then.
    if (isViewAttached()) {
      getView().showItems(items, files);
    }
  }

  /**
   * Loading starts only after the view is attached, so every attach starts a new load.
   */
  public void attachItemsView(ChecklistTemplateItemsView view) {
    super.attachView(view);
    loadItems();
  }
}
