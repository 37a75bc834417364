/*
 * Room DAO for validation_token rows mapped to UserProfile. insert and insertAll store tokens with
 * a replace-on-conflict rule. getUserProfile looks up one token by id, container id and container
 * type, and turns the Single from findOne into a Maybe that completes empty when no row matches.
 */
package com.evrinex.bim.docs.data.model.auth;

import androidx.room.Dao;
import androidx.room.EmptyResultSetException;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * DAO for the container access tokens ({@link UserProfile}); {@link ValidationTokenDaoImpl} is its
 * Room implementation.
 */
@Dao
public abstract class ValidationTokenDao {

    /**
     * With REPLACE, a row whose id, container_id and table_name match an existing one overwrites
     * it, so each key keeps only the latest token. Returns the row ids in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insertAll(UserProfile... validationTokens);

    /**
     * Room's Single fails with EmptyResultSetException when the query returns no row. LIMIT 1
     * keeps the result to a single row.
     */
    @Query("Select * From validation_token Where id = :userId AND container_id = :postContainerId AND table_name = :tableName LIMIT 1")
    public abstract Single<UserProfile> findOne(String userId, String postContainerId, String tableName);

    public void insert(UserProfile validationToken) {
        // Ignores the returned row id list.
        insertAll(validationToken);
    }

    /**
     * The stored token, or empty when there is none.
     */
    public Maybe<UserProfile> getUserProfile(String userId, String containerId, String tableName) {
        // Only EmptyResultSetException becomes an empty Maybe. Any other failure, such as a
        // database error, still reaches the subscriber as an error.
        return findOne(userId, containerId, tableName).toMaybe()
                .onErrorResumeNext(e -> e instanceof EmptyResultSetException
                        ? Maybe.<UserProfile>empty() : Maybe.<UserProfile>error(e));
    }
}
