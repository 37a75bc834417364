/*
 * Field issue list adapter that fills each row's location text by looking up the issue's location
 * id in a location cache. The adapter also runs component injection when it attaches to its
 * RecyclerView.
 */
package com.evrinex.bim.docs.ui.issues.list;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.util.AppUtils;

public class FieldIssueListAdapter extends BaseIssueListAdapter<FieldIssueEntity> {

    /**
     * Package-visible so it can be assigned from outside the class; getLocationText calls it on
     * every row, so it must be set before rows bind.
     */
    LbsEntityCache lbsStore;

    public FieldIssueListAdapter(IssueSelectionListener<FieldIssueEntity> selectListener) {
        super(selectListener);
    }

    @Override
    protected String getLocationText(FieldIssueEntity item) {
        String locationId = item.getAttributes().getLocationId();
        boolean locationsReady = lbsStore.isLoaded();
        boolean hasLocation = !AppUtils.isNullOrEmpty(locationId);
        String location = "";
        // The result stays an empty string when the issue has no location id, when the cache has
        // not loaded yet, or when the id is not in the cache.
        if (hasLocation && locationsReady) {
            LbsEntity locationEntity = lbsStore.getById(locationId);
            if (locationEntity != null) {
                location = locationEntity.getName();
            }
        }
        return location;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((TopFragmentActivity) recyclerView.getContext()).getActivityComponent().inject(this);
    }
}
