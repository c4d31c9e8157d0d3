/*
 * Fetches phrase lists for a set of stages and one level and delivers them to a PhraseView. When
 * offline it goes straight to a bundled asset. Otherwise it sends one encrypted request built from
 * device info plus the JSON request list on an io thread, with results and a five-second timeout
 * handled on the main thread. An empty remote list, an error or a timeout falls back to the asset,
 * which is parsed with Gson and emitted through an Observable that runs on the caller's thread.
 */
package com.peltenia.ptphoto.phrase;

import android.app.Application;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.antifraud.AntiFraudApi;
import com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfo;
import com.peltenia.ptphoto.commonfunction.antifraud.RetrofitFactory;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.Response;
import com.peltenia.ptphoto.data.model.bean.PhraseBean;
import com.peltenia.ptphoto.data.model.bean.PhraseConfigResp;
import com.peltenia.ptphoto.data.model.bean.PhraseRequestBean;
import com.peltenia.ptphoto.data.model.bean.PhrasesRespBean;
import com.peltenia.ptphoto.utils.AssetReader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PhrasePresenter {

    private final String tag = PhrasePresenter.class.getSimpleName();
    private final PhraseView view;

    public PhrasePresenter(PhraseView view) {
        this.view = view;
    }

    /**
     * Each stage becomes one request entry sharing levelId, so stages {1, 2} with level 7 send two
     * entries.
     */
    public void requestPhrases(int[] stages, int levelId) {
        if (!NetworkUtils.isConnected()) {
            fallbackToLocal(stages);
            return;
        }

        List<PhraseRequestBean> reqList = new ArrayList<>();
        for (int stage : stages) {
            reqList.add(new PhraseRequestBean(stage, levelId));
        }
        String listBean = GsonUtils.toJson(reqList);
        Application app = YoYoApplication.instance;
        StringBuilder builder = DeviceInfo.getDeviceInfo(app.getApplicationContext());

        // Device info and the request JSON are encrypted together into the single vw argument.
        builder.append(StringDecoder.decode("", "")).append(listBean);
        String vw = DeviceInfo.encrypt(builder);

        // The timeout sits after observeOn, so a slow reply turns into an error handled by
        // handleConfigError on the main thread.
        RetrofitFactory.getDefaultRetrofit().create(AntiFraudApi.class).listPhrase(vw, StringDecoder.decode("", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(configResp -> handleConfigResponse(stages, configResp), e -> handleConfigError(stages, e));
    }

    private void handleConfigResponse(int[] stages, PhraseConfigResp configResp) throws Exception {
        LogUtils.i(tag, StringDecoder.decode("", "") + configResp);
        PhrasesRespBean phrasesRespBean = configResp.getPhrasesRespBean();
        List<PhraseBean> list = new ArrayList<>();
        // A null wrapper leaves the empty list in place, which leads to the local fallback.
        if (phrasesRespBean != null) {
            list = phrasesRespBean.getPhrases();
        }
        if (list.size() > 0) {
            if (view != null) view.getPhrasesSuccess(list);
        } else {
            fallbackToLocal(stages);
        }
    }

    /**
     * The local load runs synchronously, so the view gets the local result before this failure
     * call.
     */
    private void handleConfigError(int[] stages, Throwable e) throws Exception {
        fallbackToLocal(stages);
        if (view != null) view.getPhrasesFail();
        LogUtils.e(tag, StringDecoder.decode("", "") + e);
    }

    /**
     * A read or parse failure is reported to the view here directly, not through the emitter's
     * error path.
     */
    private void loadLocalPhrases(ObservableEmitter<Response> e) throws Exception {
        try {
            final Response<List<PhraseBean>> response = new Response<>();
            List<PhraseBean> parse = GsonUtils.fromJson(
                    AssetReader.readAsset(YoYoApplication.instance.getApplicationContext(), StringDecoder.decode("", "")),
                    new TypeToken<List<PhraseBean>>() {
                    }.getType()
            );
            response.setData(parse);
            e.onNext(response);
        } catch (Exception ex) {
            ex.printStackTrace();
            view.getPhrasesFail();
        }
    }

    /**
     * A null or empty parsed list counts as failure.
     */
    private void handleLocalPhrases(Response response) throws Exception {
        List list = (List) response.getData();
        if (list != null && list.size() > 0) {
            view.getPhrasesSuccess(list);
        } else {
            view.getPhrasesFail();
        }
    }

    private void handleLocalError(Throwable e) throws Exception {
        LogUtils.e(StringDecoder.decode("", ""));
        view.getPhrasesFail();
    }

    /**
     * No scheduler is set, so loading runs on the calling thread; with a null view nothing is
     * loaded.
     */
    private void fallbackToLocal(int[] stages) {
        if (view != null) {
            Observable.create(this::loadLocalPhrases)
                    .subscribe(response -> handleLocalPhrases(response),
                            e -> handleLocalError(e));
        }
    }

}
