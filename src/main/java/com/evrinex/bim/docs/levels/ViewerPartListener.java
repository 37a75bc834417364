/*
 * Callback that receives a selected viewer part, declared never null.
 */
package com.evrinex.bim.docs.levels;

import com.evrinex.bim.docs.data.model.viewer.parts.ViewerPartModel;

import org.jetbrains.annotations.NotNull;

public interface ViewerPartListener {
    void onPartSelected(@NotNull ViewerPartModel part);
}
