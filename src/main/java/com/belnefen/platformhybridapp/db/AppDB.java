/*
 * Declares the Room database over three temporary-storage entity tables, exposing an InventoryDao
 * and an InitDao. Room generates the concrete subclass that implements both getters.
 */
package com.belnefen.platformhybridapp.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.belnefen.platformhybridapp.db.dao.temporaryStorage.InitDao;
import com.belnefen.platformhybridapp.db.dao.temporaryStorage.InventoryDao;
import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInitDetail;
import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInventoryServerDetail;
import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInventoryUserDetail;

import org.jetbrains.annotations.NotNull;

/**
 * The schema is at version 1, and exportSchema false means Room writes no schema file.
 */
@Database(entities = {TemporaryInventoryServerDetail.class, TemporaryInventoryUserDetail.class, TemporaryInitDetail.class}, version = 1, exportSchema = false)
public abstract class AppDB extends RoomDatabase {

    public abstract @NotNull
    InventoryDao temporaryInventoryDao();

    public abstract @NotNull
    InitDao temporaryInitDao();
}
