/*
 * Immutable value object for the data section of an update request, holding a type string, the
 * markup id and the attributes. The constructor rejects null for each of the three, checked in
 * that order.
 */
package com.evrinex.bim.docs.data.model.markup.update;

abstract class AbstractUpdateMarkupRequestData extends UpdateMarkupRequestData {
    private final String type;
    private final String markupId;
    private final UpdateMarkupRequestAttributes body;

    AbstractUpdateMarkupRequestData(String type, String markupId, UpdateMarkupRequestAttributes body) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (markupId == null) {
            // Error messages and toString use the JSON key names id and attributes rather than the
            // Java names markupId and body, matching the keys the Gson adapter reads and writes.
            throw new NullPointerException("Null id");
        }
        this.markupId = markupId;
        if (body == null) {
            throw new NullPointerException("Null attributes");
        }
        this.body = body;
    }

    @Override
    public UpdateMarkupRequestAttributes getBody() {
        return body;
    }

    @Override
    public String getMarkupId() {
        return markupId;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UpdateMarkupRequestData) {
            UpdateMarkupRequestData that = (UpdateMarkupRequestData) o;
            // Equal to any UpdateMarkupRequestData whose type, id and attributes are all equal. No
            // null checks are needed because the constructor forbids nulls.
            return this.type.equals(that.getType())
                    && this.markupId.equals(that.getMarkupId())
                    && this.body.equals(that.getBody());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= this.markupId.hashCode();
        h *= 1000003;
        h ^= this.body.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "UpdateMarkupRequestData{"
                + "type=" + type + ", "
                + "id=" + markupId + ", "
                + "attributes=" + body
                + "}";
    }

}
