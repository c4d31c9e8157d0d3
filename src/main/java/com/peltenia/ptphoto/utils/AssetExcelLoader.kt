package com.peltenia.ptphoto.utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.DailyLanguageBean
import com.peltenia.ptphoto.data.model.bean.SeeMusicAnswerBean

object AssetExcelLoader {
    private val TAG = StringDecoder.decode("", "")

    fun loadSeeMusicAnswers(context: Context, fileName: String?): ArrayList<SeeMusicAnswerBean> {
        val answerList = ArrayList<SeeMusicAnswerBean>()
        try {
            val assetManager = context.assets
            val inputStream = assetManager.open(fileName!!)
            val workbook = jxl.j.f(inputStream) //得到工作簿
            workbook.d()
            val sheet = workbook.e(0) //得到工作表中的第一页
            val rows = sheet.b() //得到 excel 行数
            for (i in 1 until rows) {
                val bean = SeeMusicAnswerBean()
                bean.questionContent = sheet.a(0, i).c()
                bean.answer_one = sheet.a(1, i).c()
                bean.answer_two = sheet.a(2, i).c()
                answerList.add(bean)
            }
            workbook.c()
        } catch (e: Exception) {
            LogUtils.e(TAG, e.toString())
        }
        return answerList
    }

    fun loadDailyLanguages(context: Context, fileName: String?): ArrayList<DailyLanguageBean> {
        val languageList = ArrayList<DailyLanguageBean>()
        try {
            val assetManager = context.assets
            val inputStream = assetManager.open(fileName!!)
            val workbook = jxl.j.f(inputStream) //得到工作簿
            workbook.d()
            val sheet = workbook.e(0) //得到工作表中的第一页
            val rows = sheet.b() //得到 excel 行数
            for (i in 1 until rows) {
                val bean = DailyLanguageBean()
                bean.id = sheet.a(0, i).c()
                bean.title = sheet.a(1, i).c()
                bean.type = sheet.a(2, i).c()
                bean.content = sheet.a(3, i).c()
                languageList.add(bean)
            }
            workbook.c()
        } catch (e: Exception) {
            LogUtils.e(TAG, e.toString())
        }
        return languageList
    }
}
