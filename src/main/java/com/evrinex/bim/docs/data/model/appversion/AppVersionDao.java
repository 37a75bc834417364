/*
 * Declares the Room query that reads the app version row with id 1 as a Maybe, so there is at most
 * one result.
 */
package com.evrinex.bim.docs.data.model.appversion;

import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.Maybe;


import org.jetbrains.annotations.NotNull;

/**
 * DAO for {@link AppVersion}.
 */
@Dao
public abstract class AppVersionDao {
    @Query("SELECT * FROM one_time_use_app_version WHERE id = 1 LIMIT 1")
    @NotNull
    public abstract Maybe<AppVersion> findAppVersion();
}
