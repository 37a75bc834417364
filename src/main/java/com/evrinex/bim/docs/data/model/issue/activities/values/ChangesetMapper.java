/*
 * Maps an IssueChanges between a database row and ContentValues, storing each changed field as a
 * pair of _from and _to columns. read fills nineteen arguments for IssueChanges.create. Most come
 * from readPair, the two list pairs come from IssueUtils.getListFromCursor, and the custom
 * attributes come from readJsonPair. write walks the model's getters in the same order and sends
 * each value through putPair or putJsonPair under the same column names that read uses.
 */
package com.evrinex.bim.docs.data.model.issue.activities.values;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChanges;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads issue changes from "from"/"to" column pairs of a cursor and writes them back into content values.
 */
public class ChangesetMapper {

    /**
     * Reads both sides as raw text and, unless both are null, splices them into one JSON array
     * string without quoting. Each side must therefore already be JSON text for putJsonPair to
     * parse it back, and a null side becomes the literal null, so from {"a":1} and to null give
     * [{"a":1},null].
     */
    private JsonElementStringWrapper readJsonPair(Cursor cursor, String fromHeader, String toHeader) {
        String from = cursor.getString(cursor.getColumnIndex(fromHeader));
        String to = cursor.getString(cursor.getColumnIndex(toHeader));
        if (from == null && to == null) {
            return null;
        } else {
            return JsonElementStringWrapper.of("[" + from + "," + to + "]");
        }
    }

    /**
     * Looks up each column by name without checking for -1, so both columns must exist in the
     * cursor's projection.
     */
    private List<String> readPair(Cursor cursor, String fromHeader, String toHeader) {
        return makePair(
                cursor.getString(cursor.getColumnIndex(fromHeader)),
                cursor.getString(cursor.getColumnIndex(toHeader))
        );
    }

    /**
     * Index 0 always holds the from side and index 1 the to side. One null side is kept as a null
     * element, so from null and to Open give [null, Open], while two nulls give null instead of a
     * list.
     */
    private List<String> makePair(String from, String to) {
        if (from == null && to == null) {
            return null;
        } else {
            List<String> result = new ArrayList<>(2);
            result.add(0, from);
            result.add(1, to);
            return result;
        }
    }

    /**
     * Writes both columns only when the wrapper, its string and the parsed array all pass. A null
     * wrapper, a null or empty string, or an array of any size other than 2 leaves both columns
     * out of values.
     */
    private void putJsonPair(ContentValues values, JsonElementStringWrapper pair, String fromHeader, String toHeader) {
        if (pair != null) {
            String str = pair.getValue();
            if (!AppUtils.isNullOrEmpty(str)) {
                // Malformed JSON, or text that is not an array, makes Gson throw here rather than
                // skip the pair.
                JsonArray arr = (new JsonParser()).parse(str).getAsJsonArray();
                if (arr != null && arr.size() == 2) {
                    // JsonElement.toString gives JSON text, so a string element keeps its quotes
                    // and an object stays as {...}, which is the raw form readJsonPair splices
                    // back in.
                    values.put(fromHeader, arr.get(0).toString());
                    values.put(toHeader, arr.get(1).toString());
                }
            }
        }
    }

    /**
     * Writes both sides or neither: a null pair, or one of another size, leaves both columns out
     * of values rather than putting nulls.
     */
    private void putPair(ContentValues values, List<String> pair, String fromHeader, String toHeader) {
        if (pair != null && pair.size() == 2) {
            values.put(fromHeader, pair.get(0));
            values.put(toHeader, pair.get(1));
        }
    }

    /**
     * Argument order must match IssueChanges.create's parameters. Sixteen of the arguments come
     * from readPair as List<String>, so swapping two of them would still compile but fill the
     * wrong field.
     */
    public IssueChanges read(Cursor cursor, String prefix) {
        return IssueChanges.create(
                readPair(cursor, "changes_answer_from", "changes_answer_to"),
                readPair(cursor, "changes_status_from", "changes_status_to"),
                readPair(cursor, "changes_assigned_to_type_from", "changes_assigned_to_type_to"),
                readPair(cursor, "changes_assigned_to_from", "changes_assigned_to_to"),
                readPair(cursor, "changes_due_date_from", "changes_due_date_to"),
                readPair(cursor, "changes_description_from", "changes_description_to"),
                readPair(cursor, "changes_location_description_from", "changes_location_description_to"),
                readPair(cursor, "changes_root_cause_from", "changes_root_cause_to"),
                readPair(cursor, "changes_owner_from", "changes_owner_to"),
                readPair(cursor, "changes_issue_type_from", "changes_issue_type_to"),
                readPair(cursor, "changes_issue_ng_type_from", "changes_issue_ng_type_to"),
                readPair(cursor, "changes_issue_sub_type_from", "changes_issue_sub_type_to"),
                readPair(cursor, "changes_lbs_location_from", "changes_lbs_location_to"),
                readPair(cursor, "changes_title_from", "changes_title_to"),
                com.evrinex.bim.docs.data.model.container.IssueUtils.getListFromCursor(cursor, "distribution_list_from", "distribution_list_to"),
                com.evrinex.bim.docs.data.model.container.IssueUtils.getListFromCursor(cursor, "co_reviewers_from", "co_reviewers_to"),
                readJsonPair(cursor, "custom_attributes_from", "custom_attributes_to"),
                readPair(cursor, "changes_issue_suggested_answer_from", "changes_issue_suggested_answer_to"),
                readPair(cursor, "custom_identifier_from", "custom_identifier_to"));
    }

    /**
     * Uses the same column names as read, so values written here come back into the matching
     * fields on read. A null model leaves contentValues unchanged.
     */
    public void write(ContentValues contentValues, String prefix, IssueChanges model) {
        if (model != null) {
            putPair(contentValues, model.getAnswer(), "changes_answer_from", "changes_answer_to");
            putPair(contentValues, model.getStatus(), "changes_status_from", "changes_status_to");
            putPair(contentValues, model.getAssignedToType(), "changes_assigned_to_type_from", "changes_assigned_to_type_to");
            putPair(contentValues, model.getAssignedTo(), "changes_assigned_to_from", "changes_assigned_to_to");
            putPair(contentValues, model.getDueDate(), "changes_due_date_from", "changes_due_date_to");
            putPair(contentValues, model.getDescription(), "changes_description_from", "changes_description_to");
            putPair(contentValues, model.getLocationDescription(), "changes_location_description_from", "changes_location_description_to");
            putPair(contentValues, model.getRootCauseId(), "changes_root_cause_from", "changes_root_cause_to");
            putPair(contentValues, model.getOwner(), "changes_owner_from", "changes_owner_to");
            putPair(contentValues, model.getIssueTypeIds(), "changes_issue_type_from", "changes_issue_type_to");
            putPair(contentValues, model.getNgIssueTypeIds(), "changes_issue_ng_type_from", "changes_issue_ng_type_to");
            putPair(contentValues, model.getNgIssueSubtypeIds(), "changes_issue_sub_type_from", "changes_issue_sub_type_to");
            putPair(contentValues, model.getLbsLocation(), "changes_lbs_location_from", "changes_lbs_location_to");
            putPair(contentValues, model.getTitle(), "changes_title_from", "changes_title_to");
            // Pairs are only written when they hold exactly 2 items
            List<String> distributionListPair = AppUtils.joinAll(model.getDistributionListLists());
            putPair(contentValues, distributionListPair, "distribution_list_from", "distribution_list_to");
            List<String> coReviewersPair = AppUtils.joinAll(model.getCoReviewerLists());
            putPair(contentValues, coReviewersPair, "co_reviewers_from", "co_reviewers_to");
            // Custom attributes are the only pair held as one JSON array text, so they go through
            // putJsonPair to be split into two columns.
            putJsonPair(contentValues, model.getCustomAttributes(), "custom_attributes_from", "custom_attributes_to");
            putPair(contentValues, model.getSuggestedAnswer(), "changes_issue_suggested_answer_from", "changes_issue_suggested_answer_to");
            putPair(contentValues, model.getCustomIdentifier(), "custom_identifier_from", "custom_identifier_to");
        }
    }
}
