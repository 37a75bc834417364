/*
 * Room callback that creates the schema on a new database. On every open it also adds a column
 * before reporting through dbOpenSubject that the database is ready.
 */
package com.evrinex.bim.docs.data.local.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evrinex.bim.docs.loader.LoaderFlagModel

class DbOpenCallback(
    private val dbOpenSubject: LoaderFlagModel
) : RoomDatabase.Callback() {

    private fun executeSchema(database: SupportSQLiteDatabase) {
        // All create statements run in one transaction, so if one fails, none of the tables are
        // kept.
        database.beginTransaction()
        try {
            DatabaseSchema.createTableStatements.forEach { database.execSQL(it) }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        executeSchema(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
        // A database made before the checklist items kept their expanded state gets the column here.
        SchemaHelper.addColumn(db, "checklist_section_item", "extra_expanded", SchemaHelper.ColumnType.INTEGER)
        dbOpenSubject.setValue(true)
    }
}
