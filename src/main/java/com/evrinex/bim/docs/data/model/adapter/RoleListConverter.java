package com.evrinex.bim.docs.data.model.adapter;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.user.RoleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Column type converter for lists of {@link RoleEntity}s.
 * Writes a list of roles as one String which contains their entity ids separated by commas.
 * Reading always gives null.
 */
public class RoleListConverter {


    /**
     * Only the entity ids are stored, joined with commas. For example, ids "1" and "2" give "1,2".
     */
    public void writeRoles(ContentValues values,
                           String columnName,
                           @Nullable List<RoleEntity> list) {
        // A null list leaves the column out of the values.
        if (list != null) {
            List<String> ids = new ArrayList<>();
            for (RoleEntity entity : list) {
                ids.add(entity.getEntityId());
            }
            values.put(columnName, TextUtils.join(",", ids));
        }
    }

    public List<RoleEntity> readRoles(Cursor cursor, String columnName) {
        // Roles are never rebuilt from the stored ids, so the field loads as null.
        return null;
    }
}
