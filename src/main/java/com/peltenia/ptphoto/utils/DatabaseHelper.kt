package com.peltenia.ptphoto.utils

import android.content.Context
import android.database.SQLException
import com.blankj.utilcode.util.LogUtils
import com.litesuits.orm.LiteOrm

/** The app's LiteOrm database (schedule events); callers also knew it as LiteOrmUtils. */
object DatabaseHelper {
    @JvmStatic
    var liteOrm: LiteOrm? = null
        private set

    @JvmStatic
    fun init(context: Context, dbName: String) {
        liteOrm = LiteOrm.newSingleDatabase(context.applicationContext, dbName)
    }

    @JvmStatic
    fun <T> queryAll(cls: Class<T>): List<T> = liteOrm!!.query(cls)

    // A where clause the database cannot read answers no rows rather than ending the screen
    @JvmStatic
    fun <T> queryWhere(cls: Class<T>, where: String, args: Array<String>): List<T> = try {
        liteOrm!!.query(cls, where, args)
    } catch (e: SQLException) {
        LogUtils.e(e)
        ArrayList()
    }

    @JvmStatic
    fun deleteWhere(cls: Class<*>, where: String, args: Array<String>): Int = try {
        liteOrm!!.delete(cls, where, args)
    } catch (e: SQLException) {
        LogUtils.e(e)
        0
    }

    @JvmStatic
    fun saveObject(entity: Any): Long = liteOrm!!.save(entity)
}
