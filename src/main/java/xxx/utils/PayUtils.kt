/*
 * Runs an Alipay payment off the main thread and returns the SDK result map, or an error message,
 * on the main thread. payWithAliPay first cancels any earlier request, then subscribes to an
 * Observable that calls payV2 on an io thread. The subscription is kept in disposable so cancelPay
 * can stop its callbacks.
 */
package xxx.utils

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode

/**
 * 支付帮助类，支付宝支付
 */
class PayUtils{

    private var disposable: Disposable? = null

    fun payWithAliPay(
        activity: Activity,
        authInfo: String?,
        success:(HashMap<String, String>)->Unit,
        fail:(String?)->Unit
    ){

        // A null or empty authInfo returns without calling success or fail.
        if (authInfo.isNullOrEmpty()){
            LogUtils.e("PayUtils---aLiPayV2 参数为authInfo空")
            return
        }
        // Disposing the previous subscription means only the latest request's callbacks fire.
        cancelPay()

        //支付宝支付
        Observable.create<HashMap<String, String>> { emitter ->
            val aliPay: PayTask = PayTask(activity)
            LogUtils.e("PayUtils---开始调取,"+authInfo)
            // payV2 blocks until payment ends, hence the io scheduler.
            val result: Map<String, String?> = aliPay.payV2(authInfo, true)
            emitter.onNext(result as HashMap<String, String>)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object:Observer<HashMap<String, String>>{
                override fun onNext(result: HashMap<String, String>) {
                    LogUtils.e("PayUtils---aLiPayV2 onNext 结果：$result")
                    success(result)
                }
                override fun onComplete() {
                    LogUtils.e("PayUtils---aLiPayV2 onComplete")
                }
                override fun onError(e: Throwable) {
                    // A throw inside create lands here, and the message may be null.
                    fail(e.message)
                    LogUtils.e("PayUtils---aLiPayV2 onError e:${e.message}")
                }
                override fun onSubscribe(d: Disposable) {
                    LogUtils.e("PayUtils---aLiPayV2 onSubscribe")
                    disposable = d
                }
            })
    }

    fun cancelPay(){
        // Does nothing when no payment started or it already finished.
        if (disposable != null && !disposable!!.isDisposed){
            disposable!!.dispose()
        }
    }

    companion object {
        val instance: PayUtils by lazy ( mode = LazyThreadSafetyMode.SYNCHRONIZED){
            PayUtils()
        }
    }
}
