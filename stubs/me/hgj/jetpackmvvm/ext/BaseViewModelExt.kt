// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): request/launch on a view model's scope.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse

/** Runs [block]; a successful response's data goes to [success], a failed response or an error to [error]. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = ""
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    val result = runCatching { block() }
    if (isShowDialog) loadingChange.dismissDialog.value = false
    val response = result.getOrElse { return@launch error(AppException.of(it)) }
    if (!response.isSuccess()) return@launch error(AppException.of(response))
    @Suppress("UNCHECKED_CAST")
    runCatching { success(response.getResponseData() as T) }.onFailure { error(AppException.of(it)) }
}

/** Runs [block] off the main thread, then hands its result to [success] or its error to [error]. */
fun <T> BaseViewModel.launch(block: () -> T, success: (T) -> Unit, error: (Throwable) -> Unit = {}): Job =
    viewModelScope.launch {
        runCatching { withContext(Dispatchers.IO) { block() } }.onSuccess(success).onFailure(error)
    }
