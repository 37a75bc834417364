/*
 * Concrete value class behind UpdateChecklistSectionItemActionData. It holds the ids that locate a
 * checklist section item, its section index, the edit request and an optional temporary issue id.
 * The constructor rejects null for every field except issueTmpId. equals, hashCode and toString
 * walk all seven fields in the same order, and the Gson names come from each getter's
 * SerializedName, such as section_index and issue_tmp_id.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Value implementation of {@link UpdateChecklistSectionItemActionData}.
 */
abstract class UpdateChecklistSectionItemActionDataBase extends
		UpdateChecklistSectionItemActionData {

	UpdateChecklistSectionItemActionDataBase(
			String containerId,
			String checklistId,
			String sectionId,
			Integer sectionIndex,
			String id,
			EditSectionItemRequest request,
			@Nullable String issueTmpId) {

		// The checks run field by field in parameter order, so with several nulls the message
		// names only the first; a null checklistId and a null id report just "Null checklistId".
		if (containerId == null) {
			throw new NullPointerException("Null containerId");
		}
		this.containerId = containerId;
		if (checklistId == null) {
			throw new NullPointerException("Null checklistId");
		}
		this.checklistId = checklistId;
		if (sectionId == null) {
			throw new NullPointerException("Null sectionId");
		}
		this.sectionId = sectionId;
		if (sectionIndex == null) {
			throw new NullPointerException("Null sectionIndex");
		}
		this.sectionIndex = sectionIndex;
		if (id == null) {
			throw new NullPointerException("Null id");
		}
		this.id = id;
		if (request == null) {
			throw new NullPointerException("Null request");
		}
		this.request = request;
		// Left unchecked: null is a valid value here, and equals and hashCode both handle it.
		this.issueTmpId = issueTmpId;
	}

	private final String containerId;

	@SerializedName("container_id")
	@Override
	public String getContainerId() {
		return containerId;
	}

	private final String checklistId;

	@SerializedName("checklist_id")
	@Override
	public String getChecklistId() {
		return checklistId;
	}

	private final String sectionId;

	@SerializedName("section_id")
	@Override
	public String getSectionId() {
		return sectionId;
	}

	/**
	 * A boxed Integer, which equals compares by value through Integer.equals rather than by
	 * reference.
	 */
	private final Integer sectionIndex;

	@SerializedName("section_index")
	@Override
	public Integer getSectionIndex() {
		return sectionIndex;
	}

	private final String id;

	@SerializedName("id")
	@Override
	public String getId() {
		return id;
	}

	private final EditSectionItemRequest request;

	@SerializedName("request")
	@Override
	public EditSectionItemRequest getRequest() {
		return request;
	}

	private final String issueTmpId;

	@SerializedName("issue_tmp_id")
	@Nullable
	@Override
	public String getIssueTmpId() {
		return issueTmpId;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Matches any UpdateChecklistSectionItemActionData whose six required fields are equal and
		// whose issueTmpId is either equal or null on both sides; request equality depends on
		// EditSectionItemRequest's own equals.
		if (o instanceof UpdateChecklistSectionItemActionData) {
			UpdateChecklistSectionItemActionData that = (UpdateChecklistSectionItemActionData) o;
			return (this.containerId.equals(that.getContainerId()))
					&& (this.checklistId.equals(that.getChecklistId()))
					&& (this.sectionId.equals(that.getSectionId()))
					&& (this.sectionIndex.equals(that.getSectionIndex()))
					&& (this.id.equals(that.getId()))
					&& (this.request.equals(that.getRequest()))
					&& ((this.issueTmpId == null) ? (that.getIssueTmpId() == null)
					: this.issueTmpId.equals(that.getIssueTmpId()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= containerId.hashCode();
		h *= 1000003;
		h ^= checklistId.hashCode();
		h *= 1000003;
		h ^= sectionId.hashCode();
		h *= 1000003;
		h ^= sectionIndex.hashCode();
		h *= 1000003;
		h ^= id.hashCode();
		h *= 1000003;
		h ^= request.hashCode();
		h *= 1000003;
		// A null issueTmpId XORs in 0, leaving h as built from the other six fields.
		h ^= (issueTmpId == null) ? 0 : issueTmpId.hashCode();
		return h;
	}

	@Override
	public String toString() {
		// The request is printed through its own toString.
		return "UpdateChecklistSectionItemActionData{"
				+ "containerId=" + containerId + ", "
				+ "checklistId=" + checklistId + ", "
				+ "sectionId=" + sectionId + ", "
				+ "sectionIndex=" + sectionIndex + ", "
				+ "id=" + id + ", "
				+ "request=" + request + ", "
				+ "issueTmpId=" + issueTmpId
				+ "}";
	}

}
