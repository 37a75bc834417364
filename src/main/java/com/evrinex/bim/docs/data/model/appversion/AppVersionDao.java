package com.evrinex.bim.docs.data.model.appversion;

import androidx.room.Dao;
import androidx.room.Query;

import i.b.h_2;

import k.m_2;

import org.jetbrains.annotations.NotNull;

/**
 * DAO for {@link AppVersion}.
 */
@Dao
@m_2(
        d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\b'\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0015\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H'\u00a2\u0006\u0004\b\u0004\u0010\u0005\u00a8\u0006\b",
        d2 = {"Lcom/evrinex/bim/docs/data/model/l/b;", "", "Li/b/h;", "Lcom/evrinex/bim/docs/data/model/l/a;", "a", "()Li/b/h;", "<init>", "()V", "app_bim360DocsProductionRelease"},
        mv = {1, 1, 15}
)
public abstract class AppVersionDao {
    @Query("SELECT * FROM one_time_use_app_version WHERE id = 1 LIMIT 1")
    @NotNull
    public abstract h_2<AppVersion> findAppVersion();
}
