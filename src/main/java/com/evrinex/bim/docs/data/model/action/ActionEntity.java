/*
 * Models one queued background action as a database row: an id, a type string, JSON data, a
 * timestamp, a priority string holding the sync trigger, and a status. The factories build new
 * actions with a fresh or reused id, a timestamp from nextTimestamp and PENDING status, while
 * fromCursor rebuilds one from a row. toContentValues and tableName write it back, with the target
 * table chosen by the mutable storage field that the failure setters change. comparator orders
 * actions by timestamp, then by id. The Gson adapter carries the same fields plus the cancellation
 * id, message and storage table, none of which the row holds.
 */
package com.evrinex.bim.docs.data.model.action;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.action.enums.SyncTrigger;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Comparator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A queued unit of background work: its type, its JSON data, when it was made and the trigger
 * (stored as priority) that decides which queue runs it. Stored in the "action" table, or, once
 * it has failed, in the failed-actions table named by its {@link ActionType}.
 */
public class ActionEntity implements DbEntity {

    /**
     * Also the key of ActionType.Action, so the queue table name and the enum always agree.
     */
    public static final String TABLE_NAME = "action";

    /** Timestamps given out in this process, kept strictly increasing so the queue order is kept. */
    private static final AtomicLong LAST_TIMESTAMP = new AtomicLong();

    /**
     * The table an action is kept in: the queue, or the failed-actions table of one kind of item.
     */
    public enum ActionType {
        /**
         * Each constant's key is a table name. tableName returns it for saving, and fromKey maps
         * it back when the Gson adapter reads a stored "table" value.
         */
        Action(TABLE_NAME),
        FailedIssueUpdate("failed_update_issue_actions"),
        FailedFieldIssueUpdate("failed_update_field_issue_actions"),
        FailedMarkupUpdate("failed_update_markup_actions"),
        FailedIssueCommentUpdate("failed_update_issue_comment_actions"),
        FailedChecklistUpdate("failed_update_checklist_actions"),
        FailedChecklistSectionUpdate("failed_update_checklist_section_actions"),
        FailedChecklistSectionItemUpdate("failed_update_checklist_section_item_actions"),
        FailedChecklistSignatureUpdate("failed_update_checklist_signature_actions"),
        FailedPaginationAction("failed_pagination_actions"),
        FailedPhotoAttachmentUpdate("failed_update_photo_attachment_actions"),
        FailedDailyLogWeatherWidgetUpdate("failed_update_daily_log_weather_widget_actions"),
        FailedDailyLogLaborWidgetUpdate("failed_update_daily_log_labor_widget_actions"),
        FailedDailyLogNoteWidgetUpdate("failed_update_daily_log_note_widget_actions"),
        FailedDailyLogUpdate("failed_update_daily_log_actions"),
        FailedChecklistItemPhotoAttachment("failed_checklist_item_photo_actions");

        private final String key;

        ActionType(String key) {
            this.key = key;
        }

        /** The table name. */
        public String getKey() {
            return key;
        }

        @Nullable
        public static ActionType fromKey(@Nullable String key) {
            // Linear search over the constants. A null or unknown key matches none and returns
            // null, since key.equals(null) is false.
            for (ActionType type : values()) {
                if (type.key.equals(key)) {
                    return type;
                }
            }
            return null;
        }
    }

    /** The reasons an action is kept as failed; each names the failed-actions table it goes to. */
    public interface FailureReason {
        /**
         * These fields are the same ActionType constants, so FailureReason.FailedMarkupUpdate ==
         * ActionType.FailedMarkupUpdate.
         */
        ActionType FailedMarkupUpdate = ActionType.FailedMarkupUpdate;
        ActionType FailedPaginationAction = ActionType.FailedPaginationAction;
    }

    private final String id;
    /**
     * type holds the action type's value string and priority holds the SyncTrigger value string;
     * both are parsed back on every getter call.
     */
    private final String type;
    private final String data;
    private final long timestamp;
    private final String priority;
    /**
     * The only mutable column. setStatus changes it in memory, and the change reaches a table only
     * through a later toContentValues.
     */
    private String status;
    /**
     * Kept only in memory and in JSON. toContentValues does not write it and fromCursor passes
     * null, so it is lost once an action is read back from the table.
     */
    @Nullable
    private final String cancellationId;
    /**
     * Like cancellationId, this is absent from the row and null after fromCursor.
     */
    @Nullable
    private final String message;
    /**
     * Not a column, so an action built by fromCursor is back in ActionType.Action whichever table
     * the row came from.
     */
    @NonNull
    private ActionType storage = ActionType.Action;

    /**
     * Takes every value as given, with no checks; the factories, fromCursor and the Gson adapter
     * are the ways in.
     */
    ActionEntity(String id, String type, String data, long timestamp, String priority,
                 String status, @Nullable String cancellationId, @Nullable String message) {
        this.id = id;
        this.type = type;
        this.data = data;
        this.timestamp = timestamp;
        this.priority = priority;
        this.status = status;
        this.cancellationId = cancellationId;
        this.message = message;
    }

    // region Factories

    public static ActionEntity create(com.evrinex.bim.docs.data.model.action.enums.ActionType type,
                                      String data, SyncTrigger trigger) {
        // Passes a null cancellation id, which marks the action as not cancellable.
        return create(type, data, trigger, null);
    }

    /**
     * @param cancellationId actions with the same cancellation id are dropped together by a cancel
     *                       action; null when the action cannot be cancelled.
     */
    public static ActionEntity create(com.evrinex.bim.docs.data.model.action.enums.ActionType type,
                                      String data, SyncTrigger trigger,
                                      @Nullable String cancellationId) {
        // A random UUID gives a new row each time, and the status always starts as PENDING.
        return new ActionEntity(UUID.randomUUID().toString(), type.getValue(), data,
                nextTimestamp(), trigger.getValue(), SyncStatus.PENDING.getValue(),
                cancellationId, null);
    }

    /**
     * Rebuilds an action under an existing id, so that saving it replaces the stored row.
     */
    public static ActionEntity create(com.evrinex.bim.docs.data.model.action.enums.ActionType type,
                                      String data, String entityId) {
        // Always sets the trigger to UPDATE and drops any cancellation id or message, whatever the
        // earlier action had.
        return new ActionEntity(entityId, type.getValue(), data, nextTimestamp(),
                SyncTrigger.UPDATE.getValue(), SyncStatus.PENDING.getValue(), null, null);
    }

    /** Like create, with a message that is logged with the action. */
    public static ActionEntity createWithMessage(
            com.evrinex.bim.docs.data.model.action.enums.ActionType type, String data,
            SyncTrigger trigger, @Nullable String message) {
        return new ActionEntity(UUID.randomUUID().toString(), type.getValue(), data,
                nextTimestamp(), trigger.getValue(), SyncStatus.PENDING.getValue(), null, message);
    }

    public static ActionEntity fromCursor(Cursor cursor) {
        // getColumnIndex returns -1 when the cursor has no status column, which leaves status
        // null. Every other column uses getColumnIndexOrThrow and throws if missing.
        int statusIndex = cursor.getColumnIndex("status");
        return new ActionEntity(
                cursor.getString(cursor.getColumnIndexOrThrow("id")),
                cursor.getString(cursor.getColumnIndexOrThrow("action_type")),
                cursor.getString(cursor.getColumnIndexOrThrow("data")),
                cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
                cursor.getString(cursor.getColumnIndexOrThrow("priority")),
                statusIndex < 0 ? null : cursor.getString(statusIndex),
                null,
                null);
    }

    /**
     * Returns the larger of the clock and one past the last value handed out, updated atomically
     * across threads. For example, three calls while the clock reads 1000 give 1000, 1001 and
     * 1002. If the clock moves backward, values keep rising from the last one.
     */
    private static long nextTimestamp() {
        long now = System.currentTimeMillis();
        return LAST_TIMESTAMP.updateAndGet(last -> Math.max(now, last + 1));
    }

    // endregion

    // region Getters

    public String getId() {
        return id;
    }

    public String id() {
        return id;
    }

    /** The id of the entity this action stands for; an action is keyed by it when requeued. */
    public String getEntityId() {
        // The same value as getId. The create(type, data, entityId) factory reuses it so that
        // saving replaces the old row.
        return id;
    }

    /** The stored value of the action type. */
    public String type() {
        return type;
    }

    @Nullable
    public com.evrinex.bim.docs.data.model.action.enums.ActionType getType() {
        // Parsed from the type string on every call; the result may be null, per the annotation.
        return com.evrinex.bim.docs.data.model.action.enums.ActionType.fromValue(type);
    }

    @Nullable
    public com.evrinex.bim.docs.data.model.action.enums.ActionType getActionType() {
        return getType();
    }

    public String getData() {
        return data;
    }

    /** Parses the JSON data into the given data class. */
    public <T> T getData(Class<T> dataClass) {
        // Parses the string anew on each call; the result is not cached.
        return AppUtils.getGson().fromJson(data, dataClass);
    }

    public <T> T getActionData(Class<T> dataClass) {
        return getData(dataClass);
    }

    /** The JSON data, for data classes that parse it themselves. */
    public Payload getPayload() {
        // Builds a new wrapper on each call around the same string.
        return new Payload(data);
    }

    public Payload getActionData() {
        return getPayload();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPriority() {
        return priority;
    }

    @Nullable
    public SyncTrigger trigger() {
        // The trigger is stored in the priority column and parsed back on each call.
        return SyncTrigger.fromValue(priority);
    }

    @Nullable
    public SyncTrigger getTrigger() {
        return trigger();
    }

    @Nullable
    public SyncTrigger getSyncTrigger() {
        return trigger();
    }

    public String status() {
        return status;
    }

    public String getStatus() {
        return status;
    }

    public SyncStatus getSyncStatus() {
        // Parsed from the status string on each call.
        return SyncStatus.getByValue(status);
    }

    public void setStatus(SyncStatus syncStatus) {
        this.status = syncStatus.getValue();
    }

    /** Every action calls the server, so none can run while the device is offline. */
    public boolean requiresOnline() {
        return true;
    }

    @Nullable
    public String getCancellationId() {
        return cancellationId;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    // endregion

    // region Failure

    /** Moves the action to the failed-actions table of the given kind when it is saved. */
    public void setFailureReason(@NonNull ActionType failure) {
        // Only changes which table the next save writes to; this method does not touch the row in
        // the previous table.
        this.storage = failure;
    }

    /**
     * setFailureType, setErrorType and setFailureCode all just call setFailureReason.
     */
    public void setFailureType(@NonNull ActionType failure) {
        setFailureReason(failure);
    }

    public void setErrorType(@NonNull ActionType failure) {
        setFailureReason(failure);
    }

    public void setFailureCode(@NonNull ActionType failure) {
        setFailureReason(failure);
    }

    @NonNull
    public ActionType getFailureReason() {
        return storage;
    }

    // endregion

    // region DbEntity

    @Override
    public ContentValues toContentValues() {
        // Holds exactly six columns. The cancellation id, message and storage are left out, so
        // they do not survive a round trip through the table; a null status is still put as a null
        // value.
        ContentValues values = new ContentValues(6);
        values.put("id", id);
        values.put("action_type", type);
        values.put("data", data);
        values.put("timestamp", timestamp);
        values.put("priority", priority);
        values.put("status", status);
        return values;
    }

    @Override
    public String tableName() {
        // The table is chosen by storage, so the same entity can be written to the queue or to a
        // failed-actions table.
        return storage.getKey();
    }

    // endregion

    // region Ordering

    /** Oldest first; actions made in the same millisecond keep their creation order. */
    public static Comparator<ActionEntity> comparator() {
        return (first, second) -> {
            int byTime = Long.compare(first.timestamp, second.timestamp);
            // Ties on timestamp fall back to comparing ids as strings. String.valueOf turns a null
            // id into "null", so the comparison never throws. For example, two actions at
            // timestamp 5 with ids "b" and "a" sort "a" first.
            return byTime != 0 ? byTime : String.valueOf(first.id).compareTo(String.valueOf(second.id));
        };
    }

    /**
     * sequenceComparator and executionOrderComparator both return the same ordering as comparator.
     */
    public static Comparator<ActionEntity> sequenceComparator() {
        return comparator();
    }

    public static Comparator<ActionEntity> executionOrderComparator() {
        return comparator();
    }

    // endregion

    public static TypeAdapter<ActionEntity> typeAdapter(Gson gson) {
        return new GsonTypeAdapter(gson);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionEntity)) {
            return false;
        }
        ActionEntity that = (ActionEntity) o;
        // Compares only id, type, data and timestamp. An action whose status, priority or storage
        // changed still equals its earlier copy.
        return String.valueOf(id).equals(String.valueOf(that.id))
                && String.valueOf(type).equals(String.valueOf(that.type))
                && String.valueOf(data).equals(String.valueOf(that.data))
                && timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        // Hashes id, type and timestamp, a subset of the fields equals compares, so equal objects
        // always hash alike.
        return (String.valueOf(id).hashCode() * 31 + String.valueOf(type).hashCode()) * 31
                + Long.hashCode(timestamp);
    }

    @Override
    public String toString() {
        // Includes the full JSON data; the cancellation id and message appear only when non-null.
        return "ActionEntity{id=" + id + ", type=" + type + ", priority=" + priority
                + ", status=" + status + ", timestamp=" + timestamp
                + (cancellationId != null ? ", cancellationId=" + cancellationId : "")
                + (message != null ? ", message=" + message : "")
                + ", data=" + data + "}";
    }

    /** The raw JSON data of an action. */
    public static final class Payload {
        private final String json;

        Payload(String json) {
            this.json = json;
        }

        public String getJson() {
            return json;
        }

        public String getContent() {
            return json;
        }
    }

    /**
     * Writes every field, the in-memory cancellation id, message and failure table too, under the
     * column names.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<ActionEntity> {
        /**
         * A single String adapter serves every string field.
         */
        private final TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter out, ActionEntity value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("id");
            stringAdapter.write(out, value.id);
            out.name("action_type");
            stringAdapter.write(out, value.type);
            out.name("data");
            stringAdapter.write(out, value.data);
            // The timestamp is written as a JSON number rather than through stringAdapter.
            out.name("timestamp").value(value.timestamp);
            out.name("priority");
            stringAdapter.write(out, value.priority);
            out.name("status");
            stringAdapter.write(out, value.status);
            out.name("cancellation_id");
            // Null values go to the adapter as-is; whether they show up in the output depends on
            // the writer's serializeNulls setting.
            stringAdapter.write(out, value.cancellationId);
            out.name("message");
            stringAdapter.write(out, value.message);
            out.name("table");
            // storage is never null, so the table key is always written.
            stringAdapter.write(out, value.storage.getKey());
            out.endObject();
        }

        @Override
        public ActionEntity read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String id = null, type = null, data = null, priority = null, status = null;
            String cancellationId = null, message = null, table = null;
            long timestamp = 0L;
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // JSON null values are skipped, leaving the defaults: null for the strings and 0
                // for the timestamp.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (name) {
                    case "id": id = stringAdapter.read(in); break;
                    case "action_type": type = stringAdapter.read(in); break;
                    case "data": data = stringAdapter.read(in); break;
                    case "timestamp": timestamp = in.nextLong(); break;
                    case "priority": priority = stringAdapter.read(in); break;
                    case "status": status = stringAdapter.read(in); break;
                    case "cancellation_id": cancellationId = stringAdapter.read(in); break;
                    case "message": message = stringAdapter.read(in); break;
                    case "table": table = stringAdapter.read(in); break;
                    // Unknown keys are skipped, so JSON with extra fields still reads.
                    default: in.skipValue();
                }
            }
            in.endObject();
            // A missing id or type simply stays null in the entity; nothing here rejects it.
            ActionEntity entity = new ActionEntity(id, type, data, timestamp, priority, status,
                    cancellationId, message);
            // An unknown or missing table leaves storage at the queue default.
            ActionType storage = ActionType.fromKey(table);
            if (storage != null) {
                entity.storage = storage;
            }
            return entity;
        }
    }
}
