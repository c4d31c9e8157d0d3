/*
 * Supplies a reusable transformer for compose() that subscribes on the IO scheduler and delivers
 * items on the Android main thread.
 */
package com.peltenia.ptphoto.utils;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @des: 订阅处理者的调度器
 */
public class RxSchedulers {

    @NonNull
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
