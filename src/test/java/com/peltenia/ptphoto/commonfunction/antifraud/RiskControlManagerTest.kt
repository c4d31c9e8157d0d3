package com.peltenia.ptphoto.commonfunction.antifraud

import com.elvetor.ad.confusion.AdFactory
import com.peltenia.ptphoto.data.model.bean.RiskPunishRecordBean
import com.peltenia.ptphoto.ui.activity.TipExitAppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RiskControlManagerTest {
    @Test
    fun anExitPunishRecordOpensTheExitTip() {
        val records = mutableListOf(RiskPunishRecordBean(id = "1", punishTime = -1, type = 2))
        RiskControlManager.getInstance().handlePunishRecords(records, false)

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TipExitAppActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun anAdBlockRecordStopsAdRequests() {
        AdFactory.adRequestBlocked = false
        RiskControlManager.getInstance().handlePunishRecords(mutableListOf(RiskPunishRecordBean(id = "2", punishTime = -1, type = 7)), false)
        assertTrue(AdFactory.adRequestBlocked)
    }
}
