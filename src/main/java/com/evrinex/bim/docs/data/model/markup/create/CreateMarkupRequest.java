package com.evrinex.bim.docs.data.model.markup.create;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * What the viewer hands back when a markup is saved: its title and description, the urn of the
 * screen capture and of the markup data, the file version it was drawn on and the sheet it
 * belongs to. The metadata object carries the description and the sheet for the server.
 */
public class CreateMarkupRequest {

    /**
     * A client-side id, set once by create.
     */
    private final String id;
    private final String name;
    private final String description;
    @Nullable
    private final String snapshot;
    private final String data;
    @Nullable
    private final Integer startingVersion;
    @Nullable
    private final Integer revision;
    private final String sheetGuid;
    private final String sheetVersion;

    private CreateMarkupRequest(String id, String name, String description, @Nullable String snapshot,
                                String data, @Nullable Integer startingVersion,
                                @Nullable Integer revision, String sheetGuid, String sheetVersion) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.snapshot = snapshot;
        this.data = data;
        this.startingVersion = startingVersion;
        this.revision = revision;
        this.sheetGuid = sheetGuid;
        this.sheetVersion = sheetVersion;
    }

    /** A request for a new markup gets a fresh id. */
    public static CreateMarkupRequest create(String name, String description, @Nullable String snapshot,
                                             String data, @Nullable Integer startingVersion,
                                             @Nullable Integer revision, String sheetGuid,
                                             String sheetVersion) {
        // A new random UUID on each call, so calling create twice for the same markup gives two
        // different ids.
        return new CreateMarkupRequest(UUID.randomUUID().toString(), name, description, snapshot, data,
                startingVersion, revision, sheetGuid, sheetVersion);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /** Urn of the screen capture; null when the screen could not be captured. */
    @Nullable
    public String getSnapshot() {
        return snapshot;
    }

    /** Urn (path) of the markup data. */
    public String getData() {
        return data;
    }

    /**
     * Sent as text. A missing version stays null instead of becoming the string "null", which
     * String.valueOf would return.
     */
    public String getStartingVersion() {
        return startingVersion == null ? null : String.valueOf(startingVersion);
    }

    /**
     * A missing revision stays null for the same reason.
     */
    public String getRevision() {
        return revision == null ? null : String.valueOf(revision);
    }

    /**
     * A new object is built on each call, so changes to the returned object do not reach this
     * request. A null field is added as JSON null.
     */
    public JsonObject getMetadata() {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("description", description);
        metadata.addProperty("sheetGuid", sheetGuid);
        metadata.addProperty("sheetVersion", sheetVersion);
        // Read back as the markup's sheet name (the line the markup list shows).
        metadata.addProperty("sheetName", name);
        return metadata;
    }
}
