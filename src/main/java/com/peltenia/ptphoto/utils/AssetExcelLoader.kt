/*
 * Reads the first sheet of an Excel workbook bundled in the app's assets with the jxl library and
 * turns each data row into a bean. Both loaders follow the same steps: open the named asset, skip
 * row 0 as a header, copy fixed column positions into bean fields as cell text, then close the
 * workbook. Any exception ends the read and is logged, and the rows collected so far are returned,
 * so callers get a possibly empty or partial list rather than an error.
 */
package com.peltenia.ptphoto.utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.DailyLanguageBean
import com.peltenia.ptphoto.data.model.bean.SeeMusicAnswerBean

object AssetExcelLoader {
    private val TAG = StringDecoder.decode("", "")

    /**
     * Columns 0, 1 and 2 of each row become the question and its two answers, so a sheet with 4
     * rows yields 3 beans.
     */
    fun loadSeeMusicAnswers(context: Context, fileName: String?): ArrayList<SeeMusicAnswerBean> {
        val answerList = ArrayList<SeeMusicAnswerBean>()
        try {
            val assetManager = context.assets
            // A null fileName throws here, and the catch below turns that into an empty list.
            val inputStream = assetManager.open(fileName!!)
            val workbook = jxl.Workbook.getWorkbook(inputStream) //得到工作簿
            workbook.numberOfSheets
            val sheet = workbook.getSheet(0) //得到工作表中的第一页
            val rows = sheet.rows //得到 excel 行数
            for (i in 1 until rows) {
                val bean = SeeMusicAnswerBean()
                bean.questionContent = sheet.getCell(0, i).contents
                bean.answer_one = sheet.getCell(1, i).contents
                bean.answer_two = sheet.getCell(2, i).contents
                answerList.add(bean)
            }
            workbook.close()
        } catch (e: Exception) {
            LogUtils.e(TAG, e.toString())
        }
        return answerList
    }

    /**
     * Same read as loadSeeMusicAnswers but maps four columns, in order id, title, type and
     * content, all kept as text.
     */
    fun loadDailyLanguages(context: Context, fileName: String?): ArrayList<DailyLanguageBean> {
        val languageList = ArrayList<DailyLanguageBean>()
        try {
            val assetManager = context.assets
            val inputStream = assetManager.open(fileName!!)
            val workbook = jxl.Workbook.getWorkbook(inputStream) //得到工作簿
            workbook.numberOfSheets
            val sheet = workbook.getSheet(0) //得到工作表中的第一页
            val rows = sheet.rows //得到 excel 行数
            for (i in 1 until rows) {
                val bean = DailyLanguageBean()
                bean.id = sheet.getCell(0, i).contents
                bean.title = sheet.getCell(1, i).contents
                bean.type = sheet.getCell(2, i).contents
                bean.content = sheet.getCell(3, i).contents
                languageList.add(bean)
            }
            workbook.close()
        } catch (e: Exception) {
            LogUtils.e(TAG, e.toString())
        }
        return languageList
    }
}
