package com.evrinex.bim;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;

/**
 * What a row of the markup list asks its host to do: open, publish or delete the markup.
 */
public interface MarkupItemListener {

    void onMarkupClicked(@NonNull MarkupEntity entity);

    void onMarkupPublishRequested(@NonNull MarkupEntity entity);

    void onMarkupDeleteRequested(@NonNull MarkupEntity entity);
}
