/*
 * Three tables, each indexed by a SyncStatus ordinal, map statuses to small case numbers. Each
 * table is sized to the number of SyncStatus constants and filled once in the static initializer.
 * A constant that a table does not list keeps the int default of 0, which matches no case.
 */
package com.evrinex.bim.docs.data.worker.storage;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

/**
 * Ordinal lookup tables used by switches over {@link SyncStatus}.
 */
public final class SyncStatusSwitchMap {
    /**
     * The first table numbers only SYNCED, SYNC_IN_PROGRESS and FINALIZING, as 1 to 3, so any
     * other status reads as 0.
     */
    public static final int[] $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus = new int[SyncStatus.values().length];
    /**
     * The second table numbers eight statuses 1 to 8 in this order: PENDING, STARTING,
     * SYNC_IN_PROGRESS, SYNCED, SYNC_ERROR, FINALIZING, CANCELED and NOT_SYNCED.
     */
    public static final int[] $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$;
    /**
     * The third table numbers the same eight statuses in another order, starting with SYNC_ERROR
     * as 1 and SYNC_IN_PROGRESS as 2.
     */
    public static final int[] $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$$;

    static {
        // The status locals made here are reused when filling the later tables; for example, the
        // first table holds 3 at the ordinal of FINALIZING.
        SyncStatus status = SyncStatus.SYNCED;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus[status.ordinal()] = 1;
        SyncStatus status1 = SyncStatus.SYNC_IN_PROGRESS;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus[status1.ordinal()] = 2;
        SyncStatus status2 = SyncStatus.FINALIZING;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus[status2.ordinal()] = 3;
        // The second table is allocated here, before its first write, and reads ordinals when the
        // class initializes, so reordering the SyncStatus constants keeps the numbers correct.
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$ = new int[SyncStatus.values().length];
        SyncStatus status3 = SyncStatus.PENDING;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$[status3.ordinal()] = 1;
        SyncStatus status4 = SyncStatus.STARTING;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$[status4.ordinal()] = 2;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$[status1.ordinal()] = 3;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$[status.ordinal()] = 4;
        SyncStatus status5 = SyncStatus.SYNC_ERROR;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$[status5.ordinal()] = 5;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$[status2.ordinal()] = 6;
        SyncStatus status6 = SyncStatus.CANCELED;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$[status6.ordinal()] = 7;
        SyncStatus status7 = SyncStatus.NOT_SYNCED;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$[status7.ordinal()] = 8;
        // The third table reuses all eight locals, so SYNCED, for example, maps to 1, 4 and 3
        // across the three tables.
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$$ = new int[SyncStatus.values().length];
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$$[status5.ordinal()] = 1;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$$[status1.ordinal()] = 2;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$$[status.ordinal()] = 3;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$$[status2.ordinal()] = 4;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$$[status3.ordinal()] = 5;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$$[status4.ordinal()] = 6;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$$[status6.ordinal()] = 7;
        $SwitchMap$com$autodesk$bim$docs$data$model$action$enums$SyncStatus$$[status7.ordinal()] = 8;
    }
}
