/*
 * Holds one LiteOrm single database and forwards queries, deletes and saves to it. init must run
 * first, because every other call throws through !! while the database is null.
 */
package com.peltenia.ptphoto.utils

import android.content.Context
import com.litesuits.orm.LiteOrm

/** The app's LiteOrm database (schedule events); callers also knew it as LiteOrmUtils. */
object DatabaseHelper {
    @JvmStatic
    var liteOrm: LiteOrm? = null
        private set

    @JvmStatic
    fun init(context: Context, dbName: String) {
        // The application context keeps no activity alive, and calling init again replaces the
        // instance.
        liteOrm = LiteOrm.newSingleDatabase(context.applicationContext, dbName)
    }

    @JvmStatic
    fun <T> queryAll(cls: Class<T>): List<T> = liteOrm!!.query(cls)

    @JvmStatic
    fun <T> queryWhere(cls: Class<T>, where: String, args: Array<String>): List<T> = liteOrm!!.query(cls, where, args)

    @JvmStatic
    fun deleteWhere(cls: Class<*>, where: String, args: Array<String>): Int = liteOrm!!.delete(cls, where, args)

    @JvmStatic
    fun saveObject(entity: Any): Long = liteOrm!!.save(entity)
}
