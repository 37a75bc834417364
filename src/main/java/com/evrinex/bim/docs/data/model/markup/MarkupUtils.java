/*
 * Helpers for markup lists and ids: they clear resource urns that do not parse as viewable ids,
 * cut a temporary id down to its base, and order markups by descending created_at.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.evrinex.bim.docs.sync.MarkupEntityFactory;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ViewableIdParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MarkupUtils {

    /**
     * Returns a copy of the list where markups whose resource urn is not a valid viewable id
     * are passed through {@link MarkupEntityFactory#clearResourceUrns}.
     */
    public static List<MarkupEntity> normalizeEntities(List<MarkupEntity> markups) {
        // The input list is left unchanged. Each markup must have attributes and resource urns, or
        // this throws NullPointerException.
        List<MarkupEntity> safeList = new ArrayList<>();
        for (MarkupEntity m : markups) {
            ViewableIdParser parser = new ViewableIdParser(m.getAttributes().getResourceUrns().getUrn());
            if (!parser.isValid()) {
                m = MarkupEntityFactory.clearResourceUrns(m);
            }
            safeList.add(m);
        }
        return safeList;
    }

    public static String getBaseId(String id) {
        // Keeps the text before the first "_", so "u7_1234" gives "u7". A null or empty id comes
        // back unchanged, and an id made only of underscores splits to an empty array and is also
        // returned as is.
        String[] zeroIndex = !AppUtils.isNullOrEmpty(id) ? id.split("_") : null;
        id = zeroIndex == null || zeroIndex.length <= 0 ? id : zeroIndex[0];
        return id;
    }

    public static Comparator<MarkupEntity> byCreatedAtDescending() {
        return (left, right) -> {
            String leftDate = left.getAttributes().getCreatedAt();
            String rightDate = right.getAttributes().getCreatedAt();
            // Compares the created_at strings right against left to get descending order; both
            // must be non-null.
            return rightDate.compareTo(leftDate);
        };
    }
}
