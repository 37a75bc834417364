/*
 * Callback that receives a selected project together with an int position.
 */
package com.evrinex.bim.docs.project.callbacks;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;

public interface ProjectSelectionListener {
    void onProjectSelected(ProjectEntity p, int position);
}
