package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.RecommedStartVideoConfigBean
import com.peltenia.ptphoto.data.model.bean.ShortVideoListBean
import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.data.model.bean.TaskConfigNewConfig
import com.peltenia.ptphoto.data.model.bean.TaskReceiveBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class HttpRequestManger {

    /**
     * 根据配置获取 获取开播短剧列表
     */
    private suspend fun CoroutineScope.getStartShowDrama(pageNum: Int, pageSize: Int, commonConfigId: Int, startType: Int): ApiResponse<ShortVideoListBean> = withContext<ApiResponse<ShortVideoListBean>>(
        Dispatchers.IO) {
        val answerConfig = async { getApiService().answerConfig(
            pageNum, pageSize, commonConfigId, startType) }
        answerConfig.await()
    }



    /**
     * 开播短剧配置信息
     */
    private  suspend fun CoroutineScope.getStartShowDramaConfig(): ApiResponse<RecommedStartVideoConfigBean> = coroutineScope {
        val answerConfig = async {
            getApiService().getStartShowDramaConfig()
        }
        answerConfig.await()
    }


    /**
     * 获取 tab配置
     */
    private suspend fun CoroutineScope.getTabConfig(): ApiResponse<TabConfig> = coroutineScope {
        withContext(Dispatchers.IO) {
            getApiService().getTabConfig()
        }
    }




    private   suspend fun CoroutineScope.getTaskConfig(): ApiResponse<TaskReceiveBean> = coroutineScope {
        val taskConfig = async {
            getApiService().getTaskConfig()
        }
        taskConfig.await()
    }


    /**
     * 获取任务配置
     */
    private   suspend fun CoroutineScope.getTaskConfigNew(): ApiResponse<TaskConfigNewConfig> = coroutineScope {
        val taskConfigNew = async {
            getApiService().getTaskConfigNew()
        }
        taskConfigNew.await()
    }
}
