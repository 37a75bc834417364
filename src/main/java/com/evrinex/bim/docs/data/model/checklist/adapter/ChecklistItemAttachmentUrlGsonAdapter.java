package com.evrinex.bim.docs.data.model.checklist.adapter;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentUrl;
import com.evrinex.bim.docs.data.model.checklist.TypedUrnReference;
import com.evrinex.bim.docs.util.ViewableIdParser;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Turns a JSON array of typed URN references into one ChecklistItemAttachmentUrl by building an
 * object-storage API path from the entry tagged OSS. Every other entry is parsed and skipped.
 * Writing always emits JSON null, so the value does not survive a round trip through this adapter.
 */
public class ChecklistItemAttachmentUrlGsonAdapter extends TypeAdapter<ChecklistItemAttachmentUrl> {

    /**
     * Type tag of the entry whose URN becomes the URL; entries with any other type are read and
     * ignored.
     */
    private static final String OSS_TYPE = "OSS";

    /**
     * The first argument is the primary id and the second the secondary id, both parsed from the
     * URN.
     */
    private static final String OSS_API_TEMPLATE = "/oss/v1/buckets/%1$s/objects/%2$s";
    private final TypeAdapter<TypedUrnReference> mUrnAdapter;

    /**
     * Constructor.
     *
     * @param gson Gson object.
     */
    public ChecklistItemAttachmentUrlGsonAdapter(final Gson gson) {
        // Delegate fetched once from Gson, so each array element is parsed with whatever rules
        // Gson holds for TypedUrnReference.
        mUrnAdapter = gson.getAdapter(TypedUrnReference.class);
    }

    @Override
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public ChecklistItemAttachmentUrl read(final JsonReader in) throws IOException {
        String urn = null;
        in.beginArray();
        while (in.hasNext()) {
            TypedUrnReference typedUrn = mUrnAdapter.read(in);
            // If several entries carry the OSS type, the last one wins; with none, urn stays null
            // and null is passed to ChecklistItemAttachmentUrl.of.
            if (OSS_TYPE.equals(typedUrn.getType())) {
                urn = buildOssUrl(typedUrn.getUrn());
            }
        }
        in.endArray();
        return ChecklistItemAttachmentUrl.of(urn);
    }

    @Override
    public void write(final JsonWriter out,
                      final ChecklistItemAttachmentUrl value) throws IOException {
        // Any attachment URL serializes as JSON null.
        out.nullValue();
    }

    private String buildOssUrl(String ossUrn) {
        // The parser splits the URN into two ids, which fill the template in order.
        ViewableIdParser idParser = new ViewableIdParser(ossUrn);
        return String.format(OSS_API_TEMPLATE, idParser.getPrimaryId(), idParser.getSecondaryId());
    }
}
