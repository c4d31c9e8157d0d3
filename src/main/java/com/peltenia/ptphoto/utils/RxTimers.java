/*
 * Wraps RxJava timing sources with the IO-to-main scheduling from RxSchedulers: a countdown, a
 * one-shot millisecond timer and a seconds-based interval.
 */
package com.peltenia.ptphoto.utils;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RxTimers {
    /**
     * 倒计时
     * @param initialDelay 初始化延期
     * @param second 秒
     * @param timeUnit 时间单位
     */
    public static Observable<Long> countdown(long initialDelay, long second, TimeUnit timeUnit) {
        // interval emits 0, 1, 2 and so on each time unit. Mapping each tick to second minus the
        // tick and taking second + 1 items yields a countdown to 0 that then completes; for
        // example, second 3 emits 3, 2, 1, 0.
        return Observable.interval(initialDelay, 1, timeUnit)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return second - aLong.intValue();
                    }
                })
                .take(second + 1)
                .compose(RxSchedulers.applySchedulers());
    }




    public static Observable<Long> timer(long delay) {
        return Observable.timer(delay, TimeUnit.MILLISECONDS).compose(RxSchedulers.applySchedulers());
    }


    /**
     * Both initialDelay and the period are measured in seconds.
     */
    public static Observable<Long> interval(long initialDelay, long second) {
        return Observable.interval(initialDelay, second, TimeUnit.SECONDS).compose(RxSchedulers.applySchedulers());
    }

}
