/*
 * Reports a finished task by running the request in an async child of the caller's scope and
 * awaiting it at once, so the caller suspends until the response arrives.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.TaskReportBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun  CoroutineScope.reportTaskNew(taskId: Int) : ApiResponse<TaskReportBean> {
    return async {
        reportTaskRequest(taskId)
    }.await()
}
