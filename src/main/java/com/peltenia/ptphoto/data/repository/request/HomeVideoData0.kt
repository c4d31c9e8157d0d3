/*
 * Loads one page of home videos from the signed endpoints: each branch builds three values with
 * StringDecoder plus a seconds timestamp, then calls the random or fixed signed fetch according to
 * the flag.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.home.play.entity.HomeVideoEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getHomeVideoData0(switchData: Boolean, pageNum: Int, pageSize: Int): ApiResponse<ArrayList<HomeVideoEntity.RespData>> {
    return coroutineScope {
        async {
            if (switchData) {
                // These values are produced again on every call inside the async block, so nothing
                // is cached between requests.
                val trX = StringDecoder.decode("", "")
                val trY = StringDecoder.decode("", "")
                val trZ = StringDecoder.decode("", "")
                // request time in seconds
                val rTrM = (System.currentTimeMillis() / 1000).toString()

                // Integer division truncates the timestamp, so 12345678 ms becomes "12345"; the
                // literal 1 is sent alongside it.
                getApiService().fetchSignedRandomVideos(pageNum, pageSize, trX,trY,trZ, 1,rTrM)
            } else {
                val trX = StringDecoder.decode("", "")
                val trY = StringDecoder.decode("", "")
                val trZ = StringDecoder.decode("", "")
                // request time in seconds
                val rTrM = (System.currentTimeMillis() / 1000).toString()

                getApiService().fetchSignedFixedVideos(pageNum, pageSize,trX,trY,trZ, 1,rTrM)
            }
        }.await()
    }
}
