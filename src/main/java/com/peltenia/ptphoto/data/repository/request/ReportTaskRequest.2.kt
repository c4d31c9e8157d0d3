/*
 * Passes the task id by name to the API service's completeTask call and returns its wrapped
 * response unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.TaskReportBean

suspend fun reportTaskRequest(taskId: Int): ApiResponse<TaskReportBean> {
    return getApiService().completeTask(taskId = taskId)
}
