/*
 * Room data access for issue custom attributes: it stores and deletes batches of definition and
 * mapping rows, and reads mappings joined to their definitions. getDefinitions and getDefinition
 * only hand on to the query methods, so callers get Room's Maybe streams unchanged.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Maybe;

import java.util.Collection;
import java.util.List;

/**
 * DAO for custom attribute definitions ({@link CustomAttributeDefinitionEntity}) and their
 * mappings ({@link CustomAttributeMappingEntity}); {@link CustomAttributeDao2} is its Room
 * implementation.
 */
@Dao
public abstract class CustomAttributeDao {

    /**
     * With REPLACE, a row whose primary key is already stored is replaced by the new row; the list
     * holds the row id of each inserted row, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insertDefinitions(Collection<CustomAttributeDefinitionEntity> definitionEntityList);

    /**
     * Same replace-on-key rule as insertDefinitions, applied to mapping rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insertMappings(Collection<CustomAttributeMappingEntity> mappingList);

    /**
     * Rows are matched by primary key; an entry with no stored row deletes nothing.
     */
    @Delete
    public abstract void deleteDefinitions(Collection<CustomAttributeDefinitionEntity> definitionEntityList);

    @Delete
    public abstract void deleteMappings(Collection<CustomAttributeMappingEntity> mappingList);

    /**
     * AND binds tighter than OR, so a row matches as a CONTAINER mapping on itemParent, a TYPE
     * mapping on itemType or a SUBTYPE mapping on itemSubType; the inner join yields one row per
     * matching mapping, so a definition mapped on two of these levels comes back twice.
     */
    @Query("Select * From issue_custom_attr_mapping INNER JOIN issue_custom_attr_definition On issue_custom_attr_mapping.attribute_definition_id = issue_custom_attr_definition.id Where issue_custom_attr_mapping.mapped_item_type = 'CONTAINER' and issue_custom_attr_mapping.mapped_item_id = :itemParent or issue_custom_attr_mapping.mapped_item_type = 'TYPE'  and issue_custom_attr_mapping.mapped_item_id = :itemType or issue_custom_attr_mapping.mapped_item_type = 'SUBTYPE' and issue_custom_attr_mapping.mapped_item_id = :itemSubType ")
    public abstract Maybe<List<CustomAttribute>> findMappingsWithDefinitions(String itemParent, String itemType,
                                                                             String itemSubType);

    /**
     * Room's Maybe completes without a value when no definition has this id.
     */
    @Query("Select * From issue_custom_attr_definition Where id = :definitionId")
    public abstract Maybe<CustomAttributeDefinitionEntity> findDefinitionById(String definitionId);

    /**
     * The attributes that apply to an issue of the given project, type and subtype.
     */
    public Maybe<List<CustomAttribute>> getDefinitions(String projectId, String typeId, String subtypeId) {
        return findMappingsWithDefinitions(projectId, typeId, subtypeId);
    }

    public Maybe<CustomAttributeDefinitionEntity> getDefinition(String definitionId) {
        return findDefinitionById(definitionId);
    }
}
