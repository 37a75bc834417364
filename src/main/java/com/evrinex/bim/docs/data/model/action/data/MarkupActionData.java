/*
 * Shared shape of markup action data: a container id from ContainerActionData2, a markup id and a
 * status that are not marked nullable, and six optional fields, each written to JSON under its
 * snake_case name.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Action data describing a markup.
 */
public abstract class MarkupActionData extends ContainerActionData2 {

	@SerializedName("id")
	public abstract String getId();

	@SerializedName("status")
	public abstract String getStatus();

	/**
	 * This and the five getters after it may return null.
	 */
	@Nullable
	@SerializedName("target_urn")
	public abstract String getTargetUrn();

	@Nullable
	@SerializedName("starting_version")
	public abstract String getStartingVersion();

	@Nullable
	@SerializedName("revision_number")
	public abstract String getRevisionNumber();

	@Nullable
	@SerializedName("markup_metadata")
	public abstract String getMarkupMetadata();

	@Nullable
	@SerializedName("svg_content")
	public abstract String getSvgContent();

	@Nullable
	@SerializedName("screen_content")
	public abstract String getScreenContent();
}
