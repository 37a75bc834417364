/*
 * Holds one issue type and its subtypes as read from JSON, with the Gson key names fixed by the
 * annotations, and turns the type's own fields into an IssueTypeEntity. JSON is read through the
 * adapter returned by typeAdapter, and then toIssueTypeEntity or getIssueType builds the entity.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class IssueTypeAndSubTypesResponse {
	@com.google.gson.annotations.SerializedName("id")
	public abstract String getId();

	@com.google.gson.annotations.SerializedName("containerId")
	public abstract String getContainerId();

	@com.google.gson.annotations.SerializedName("orderIndex")
	public abstract int getOrderIndex();

	@com.google.gson.annotations.SerializedName("title")
	public abstract String getTitle();

	@com.google.gson.annotations.SerializedName("isActive")
	public abstract boolean isActive();

	@com.google.gson.annotations.SerializedName("subtypes")
	public abstract List<IssueSubTypeEntity> getSubtypes();

	public static TypeAdapter<IssueTypeAndSubTypesResponse> typeAdapter(final Gson gson) {
		return new AutoValue_IssueTypeAndSubTypesResponse.GsonTypeAdapter(gson);
	}

	/**
	 * Copies the id, container id, active flag, order index and title into a new entity; the
	 * subtypes list is not passed to the builder.
	 */
	public IssueTypeEntity toIssueTypeEntity() {
		return IssueTypeEntity.builder()
			.setId(getId())
			.setCategory(getContainerId()) // the entity keeps its container id as the category
			.setActive(isActive())
			.setOrderIndex(getOrderIndex())
			.setTitle(getTitle())
			.build();
	}

	/**
	 * Gives the same result as toIssueTypeEntity, and each call builds a new entity.
	 */
	public IssueTypeEntity getIssueType() {
		return toIssueTypeEntity();
	}
}
