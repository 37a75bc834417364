/*
 * A HashMap from view URN to offline file record. The list constructor puts each record under its
 * view URN, so when two records share a URN the later one in the list wins.
 */
package com.evrinex.bim.docs.data.model.storage;

import java.util.HashMap;
import java.util.List;

public class OfflineFilesRecordMap extends HashMap<String, OfflineFilesRecordEntity> {

    public OfflineFilesRecordMap() {}

    public OfflineFilesRecordMap(List<OfflineFilesRecordEntity> list) {
        for (OfflineFilesRecordEntity file : list) {
            put(file.getViewUrn(), file);
        }
    }
}
