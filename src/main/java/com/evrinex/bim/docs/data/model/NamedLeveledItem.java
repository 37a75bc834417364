package com.evrinex.bim.docs.data.model;

/**
 * An identifiable item that has a name, a description and a level.
 */
public interface NamedLeveledItem extends Identifiable {

    /**
     * Get the name of the item.
     * @return Name of item.
     */
    String getName();

    /**
     * Get a summary of the item.
     * @return the summary description.
     */
    String getDescription();

    /**
     * Declared again to mark that it is the same id as in Identifiable.
     */
    @Override
    String getId();

    /**
     * Get the level of the item.
     * @return Level of item
     */
    int getLevel();

}
