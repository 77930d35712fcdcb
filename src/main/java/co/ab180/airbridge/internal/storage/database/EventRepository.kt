/*
 * Stores events in a per-instance SQLite table and hands them back oldest first. LocalDatabase
 * creates the single event table, whose UUID column is unique. EventRepository reads and writes
 * that table. Inserts pass through a persistence flag kept in memory, while updates and deletes by
 * UUID go to the table whatever the flag says. Counts and emptiness read only the event table,
 * since the log side reports no id and a count of zero.
 */
package co.ab180.airbridge.internal.storage.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import co.ab180.airbridge.core.common.database.DatabaseHelper
import co.ab180.airbridge.internal.event.database.EventContract
import co.ab180.airbridge.internal.storage.EventDao
import co.ab180.airbridge.internal.storage.EventEntityModel

/** An instance's own database, under the SDK's no-backup folder. */
open class LocalDatabase(context: Context, name: String) :
    DatabaseHelper(context, "airbridge", name, "local", 1) {
    /**
     * Runs only when the database file is first made, and IF NOT EXISTS keeps it harmless if the
     * table is already there. SIZE holds the body's character count, written at insert.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS ${EventContract.EVENT} (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "${EventContract.UUID} TEXT UNIQUE, ${EventContract.CREATED_AT} INTEGER, ${EventContract.TYPE} INTEGER, " +
                "${EventContract.BODY} TEXT, ${EventContract.SIZE} INTEGER, ${EventContract.SECRET_ID} TEXT, " +
                "${EventContract.SIGNATURE} TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

/** The stored events waiting to be sent, oldest first. */
class EventRepository(context: Context, name: String) : LocalDatabase(context, name), EventDao {
    private var persistenceEnabled = true

    /**
     * Sorting by creation time, then by _id, keeps insertion order among rows with the same time.
     * toList runs inside use, so every row is read before the cursor closes.
     */
    override val allEvents: List<EventEntityModel>
        get() = readableDatabase.query(
            EventContract.EVENT, null, null, null, null, null, "${EventContract.CREATED_AT}, _id"
        ).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor else null }.map {
                EventEntityModel(
                    it.getString(it.getColumnIndexOrThrow(EventContract.UUID)),
                    it.getInt(it.getColumnIndexOrThrow(EventContract.TYPE)),
                    it.getLong(it.getColumnIndexOrThrow(EventContract.CREATED_AT)),
                    it.getString(it.getColumnIndexOrThrow(EventContract.BODY)),
                    it.getString(it.getColumnIndexOrThrow(EventContract.SECRET_ID)),
                    it.getString(it.getColumnIndexOrThrow(EventContract.SIGNATURE)),
                )
            }.toList()
        }

    override val eventCount: Long
        get() = android.database.DatabaseUtils.queryNumEntries(readableDatabase, EventContract.EVENT)

    /**
     * MAX over an empty table still yields one row holding NULL, so the null check turns that row
     * into a null result.
     */
    override val lastEventId: Long?
        get() = readableDatabase.rawQuery("SELECT MAX(_id) FROM ${EventContract.EVENT}", null).use {
            if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null
        }

    override fun getLogId(uuid: String): Long? = null

    override val logCount: Long get() = 0

    override val totalCount: Long get() = eventCount + logCount

    override val isEmpty: Boolean get() = totalCount == 0L

    override fun insertEventEntity(
        eventUUID: String,
        eventType: Int,
        createdAt: Long,
        bodyString: String,
        secretId: String?,
        signature: String?
    ) {
        // While persistence is off, new events are dropped without a write, and rows already
        // stored stay.
        if (!persistenceEnabled) return
        // A repeated UUID breaks the UNIQUE column. insert reports that by returning -1 rather
        // than throwing, so the call just returns.
        writableDatabase.insert(EventContract.EVENT, null, ContentValues().apply {
            put(EventContract.UUID, eventUUID)
            put(EventContract.TYPE, eventType)
            put(EventContract.CREATED_AT, createdAt)
            put(EventContract.BODY, bodyString)
            put(EventContract.SIZE, bodyString.length)
            put(EventContract.SECRET_ID, secretId)
            put(EventContract.SIGNATURE, signature)
        })
    }

    /**
     * Changing createdAt moves the event within allEvents. With A at 100 and B at 200, setting A
     * to 300 lists B first.
     */
    override fun updateEventCreatedAt(eventUUID: String, createdAt: Long) {
        writableDatabase.update(
            EventContract.EVENT,
            ContentValues().apply { put(EventContract.CREATED_AT, createdAt) },
            "${EventContract.UUID} = ?",
            arrayOf(eventUUID)
        )
    }

    override fun deleteEventEntity(eventUUID: String) {
        writableDatabase.delete(EventContract.EVENT, "${EventContract.UUID} = ?", arrayOf(eventUUID))
    }

    override fun setPersistenceEnabled(persistenceEnabled: Boolean) {
        this.persistenceEnabled = persistenceEnabled
    }
}
