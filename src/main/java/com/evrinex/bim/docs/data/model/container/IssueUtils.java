package com.evrinex.bim.docs.data.model.container;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for issue lists, assignee names and paired JSON columns read from a cursor.
 */
public class IssueUtils {

	/**
	 * Gets the first element in a given {@link List} as {@link Nullable}
	 *
	 * @param values {@link List} to get the first element from
	 * @return the first element in the values {@link List}
	 */
	@Nullable
	public static <T> T getFirstOrNull(@Nullable List<T> values) {
		// Only a null list yields null; an empty list throws IndexOutOfBoundsException rather than
		// returning null.
		return values != null ? values.get(0) : null;
	}

	/**
	 * Gets the second element in a given {@link List} of exactly two {@link T} elements.
	 *
	 * @param values {@link List} to get the second element from. Must have exactly two elements.
	 * @return the second element in the values {@link List}
	 */
	@Nullable
	public static <T> T getSecondOrNull(@Nullable List<T> values) {
		// Needs at least two elements; a shorter, non-null list throws instead of returning null.
		return values != null ? values.get(1) : null;
	}

	/**
	 * Gets the names of the assignees separated by commas, to display to the user
	 *
	 * @param manager a reference to the {@link AssigneeManager} to query for the Assignee names
	 * @param ids the list of Assignee user ids to look up
	 * @param companyName used for an id that is not found by searching the {@link AssigneeManager} when the manager reports it is loaded; otherwise an empty name is used for that id.
	 * @return a String with the user names translated into a comma separated list
	 */
	@Nullable
	public static String joinAssigneeNames(AssigneeManager manager, List<String> ids, final String companyName) {
		if (manager == null || ids == null) {
			return null;
		}

		List<String> names = new ArrayList<>();
		for (String id : ids) {
			// Order of names follows the order of ids, and duplicate ids produce duplicate names.
			AssigneeEntity assignee = manager.getById(id);

			String assigneeName;
			if (assignee != null) {
				assigneeName = assignee.getName();
			} else if (manager.getLoaded()) {
				assigneeName = companyName;
			} else {
				assigneeName = "";
			}
			names.add(assigneeName);
		}

		// An empty id list produces an empty string, not null.
		return TextUtils.join(", ", names);
	}

	/**
	 * Throws if either column is absent from the cursor, since getColumnIndex then returns -1.
	 */
	@Nullable
	public static List<List<String>> getListFromCursor(Cursor cursor, String firstColumnName, String secondColumnName) {
		String firstJson = cursor.getString(cursor.getColumnIndex(firstColumnName));
		String secondJson = cursor.getString(cursor.getColumnIndex(secondColumnName));
		return pairToList(firstJson, secondJson);
	}

	@Nullable
	public static List<List<String>> pairToList(String firstJson, String secondJson) {
		// Returns null only when both JSON strings are null; if one is present, the result always
		// has two entries, index 0 from the first and index 1 from the second.
		List<List<String>> result = firstJson == null && secondJson == null
				? null : new ArrayList<>(2);
		if (result != null) {
			result.add(0, AppUtils.toStringList(firstJson));
			result.add(1, AppUtils.toStringList(secondJson));
		}
		return result;
	}

	/**
	 * Exclude a list of {@link String} {@code uid} and non-{@code uid}; from a list sent as parameter.
	 *
	 * @param list containing the {@code uid} and non-{@code uid}; that will be excluded
	 * @return the new list of {@code uid} and non-{@code uid};
	 */
	@Nullable
	public static List<String> excludeFromList(@Nullable final List<String> listToExclude,
	                                           @Nullable final List<String> list) {
		// A null for either list gives null rather than an empty list.
		if (listToExclude == null || list == null) {
			return null;
		}

		List<String> result = new ArrayList<>();
		// Keeps the source order of listToExclude and any duplicates in it.
		for (String uid : listToExclude) {
			// from the lists we also want to exclude specific items
			boolean shouldAddItem = !list.contains(uid) && !AppUtils.isSpecialItem(uid);
			if (shouldAddItem) {
				result.add(uid);
			}
		}
		return result;
	}
}
