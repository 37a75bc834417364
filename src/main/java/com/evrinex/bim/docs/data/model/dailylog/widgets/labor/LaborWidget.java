/*
 * Holds a labor widget's entity together with its item entities and the company, worker and hours
 * totals, and reports its type as LABOR. The totals are stored as passed in and are not derived
 * from the items, so callers must keep them consistent with the list.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;

import java.util.List;

/**
 * Domain model for working with a Labor Widget
 */

public class LaborWidget extends WidgetComparable<LaborWidgetEntity> {

    @NonNull
    private final LaborWidgetEntity mEntity;
    @NonNull
    private final List<LaborWidgetItemEntity> mItems;
    private final int mWorkersCount;
    private final int mHoursCount;
    private final int mCompaniesCount;

    /**
     * Argument order is companies, workers, hours, which differs from the field declaration order.
     * Passing them in field order would silently swap the totals.
     */
    public LaborWidget(@NonNull LaborWidgetEntity entity,
                       int companiesCount,
                       int workersCount,
                       int hoursCount,
                       @NonNull List<LaborWidgetItemEntity> items) {
        mEntity = entity;
        mCompaniesCount = companiesCount;
        mWorkersCount = workersCount;
        mHoursCount = hoursCount;
        // The list is kept and returned by reference, so changes made through getItems or by the
        // caller who passed it are shared.
        mItems = items;
    }

    @NonNull
    @Override
    public DailyLogWidgetType getType() {
        return DailyLogWidgetType.LABOR;
    }

    @Override
    @NonNull
    public LaborWidgetEntity getEntity() {
        return mEntity;
    }

    public int getWorkersCount() {
        return mWorkersCount;
    }

    public int getHoursCount() {
        return mHoursCount;
    }

    public int getCompaniesCount() {
        return mCompaniesCount;
    }

    @NonNull
    public List<LaborWidgetItemEntity> getItems() {
        return mItems;
    }
}
