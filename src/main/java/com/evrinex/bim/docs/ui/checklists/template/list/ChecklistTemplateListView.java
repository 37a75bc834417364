/*
 * Calls the list presenter makes on its screen: showing templates, setting progress and
 * empty-state visibility, and showing or hiding template details.
 */
package com.evrinex.bim.docs.ui.checklists.template.list;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.ui.base.RefreshView;

import java.util.List;

public interface ChecklistTemplateListView extends RefreshView {
    void setProgressVisible(boolean visible);

    void showTemplates(List<ChecklistTemplateEntity> modelsBySyncedAt);

    void showTemplateDetails();

    void setEmptyStateVisible(boolean visible);

    void hideTemplateDetails();
}
