/*
 * Shared accessor for included records, implemented by ChecklistResponse and
 * ChecklistListResponse2.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import java.util.List;

public interface HasIncludedItems {
  List<IncludedItem> getIncluded();
}
