package com.evrinex.bim.docs.data.model.markup.create;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Builds the JSON the viewer's markup layer loader takes: one object per markup with its id,
 * title, status and SVG.
 */
public final class MarkupRequestFactory {

    private MarkupRequestFactory() {
    }

    /**
     * Keeps the list order, and an empty list gives "[]". Each pair holds a markup and its SVG
     * text. A null SVG is written as JSON null, while a null markup fails at getId.
     */
    public static String toViewerJson(List<Pair<MarkupEntity, String>> markups) {
        JsonArray layers = new JsonArray();
        for (Pair<MarkupEntity, String> markup : markups) {
            JsonObject layer = new JsonObject();
            layer.addProperty("id", markup.first.getId());
            layer.addProperty("title", markup.first.getAttributes().getTitle());
            layer.addProperty("status", markup.first.getMarkupStatus().getValue());
            layer.addProperty("svg", markup.second);
            layers.add(layer);
        }
        return layers.toString();
    }
}
