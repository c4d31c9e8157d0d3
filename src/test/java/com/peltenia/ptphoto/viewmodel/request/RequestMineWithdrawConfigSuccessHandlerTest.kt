/*
 * Runs both withdraw-config success handlers on the same answer. Each must publish the cards,
 * configs, rules text and whole bean to a fresh view model, even when every card is already
 * received. Each handler is built from the model through its constructor reference and then called
 * with the bean.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.data.model.bean.ExtractCards
import com.peltenia.ptphoto.data.model.bean.ExtractConfig
import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RequestMineWithdrawConfigSuccessHandlerTest {
    @Test
    fun cardsThatAreAllReceivedStillPublishTheCardsConfigsAndRules() {
        MmkvInitializer.initMmkv(RuntimeEnvironment.getApplication())
        // the withdraw page's config answer and the second page's: one card, received (no receives left)
        listOf<(RequestMineViewModel) -> (MineWithdrawBean) -> Unit>(
            ::RequestMineWithdrawConfigSuccessHandler, ::RequestMineWithdrawTwoConfigSuccessHandler
        ).forEach { handler ->
            val model = RequestMineViewModel()
            // The single ExtractCards entry is the received card of the comment above; the test
            // reads back its received flag.
            val bean = MineWithdrawBean(listOf(ExtractConfig(money = 0.3, id = 1)), "rules", emptyList(),
                listOf(ExtractCards(1.0, 1, 1, null, 1, 0, false, false)), emptyList(), false, false, 0, 0, 0, 0, 0)
            handler(model)(bean)
            // single() also fails if the handler added or dropped cards.
            assertEquals(true, model.getExtractCards().value!!.single().received)
            assertEquals(bean.extractConfig, model.getExtractConfigs().value)
            assertEquals("rules", model.getMessage().value)
            // assertSame requires the model to hold this very bean, not an equal one.
            assertSame(bean, model.getMineWithdraw().value)
        }
    }
}
