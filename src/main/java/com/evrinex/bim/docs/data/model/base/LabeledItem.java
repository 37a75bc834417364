package com.evrinex.bim.docs.data.model.base;

public interface LabeledItem {
    String getTitle();

    String getDescription();
}
