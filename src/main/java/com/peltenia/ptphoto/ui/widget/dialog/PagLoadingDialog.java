/*
 * Shows a loading dialog built from an inflated layout. It plays a repeating PAG animation loaded
 * from assets and fills a progress bar from 1 to 100. The constructor creates the AlertDialog and
 * inflates the layout. show() attaches the layout, starts the progress stream and the animation,
 * and sizes the window to the display width. The progress stream emits from an IO thread and
 * updates the bar on the main thread. release() stops the animation, dismisses the dialog and
 * disposes the stream.
 */
package com.peltenia.ptphoto.ui.widget.dialog;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class PagLoadingDialog {
    private Activity activity;
    private AlertDialog dialog;
    private View contentView;
    private PAGView pagView;
    private ImageView imageView;
    private ProgressBar progressBar;
    private String animFilePath = StringDecoder.decode("", "");
    private Disposable progressDisposable;

    public PagLoadingDialog(Activity activity, int layout, int animResId) {
        if (activity != null) {
            this.dialog = new AlertDialog.Builder(activity).create();
            Window window = dialog.getWindow();
            if (window != null) {
                // 这里设置了透明，所以setContention(view)中的view需要设置背景
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            this.animFilePath = StringDecoder.decode("", "");
            dialog.setCanceledOnTouchOutside(false);
            this.initViews(activity, layout);
        }
    }

    private void initViews(Activity activity, int layout) {
        this.activity = activity;
        // Inflated with no parent and attached only in show(). A layout without pag_view or
        // pb_ad_loading simply skips that part.
        contentView = this.activity.getLayoutInflater().inflate(layout, null);

        pagView = contentView.findViewById(R.id.pag_view);
        progressBar = contentView.findViewById(R.id.pb_ad_loading);
    }

    /**
     * Emits 1 through 100 with a 60 ms pause after each, so a full run takes about 100 × 60 = 6000
     * ms. subscribeOn(io) keeps the sleeping off the main thread, and observeOn delivers each
     * value to the UI thread.
     */
    private void startProgress() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                List<Integer> list = new ArrayList<>();
                list.clear();
                for (int i = 1; i <= 100; i++) {
                    emitter.onNext(i);
                    // An interrupt caused by dispose() is caught here and printed, so the loop
                    // keeps running. After disposal the emitter drops the remaining values.
                    try {
                        Thread.sleep(60);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so release() can cancel the stream.
                progressDisposable = d;
            }

            @Override
            public void onNext(Integer integer) {
                // Runs on the main thread because of observeOn, so updating the ProgressBar
                // directly is allowed.
                progressBar.setProgress(integer);
                if (integer == 100) {
                    onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Every resource is null-checked, so release() can be called even if construction or show()
     * did not run.
     */
    public void release() {
        if (imageView != null) {
            imageView.clearAnimation();
        }
        if (pagView != null) {
            pagView.stop();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (progressDisposable != null) {
            // Disposing prevents later progress updates from reaching a dismissed dialog.
            progressDisposable.dispose();
        }
    }

    public void show() {
        if (dialog != null && activity != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            dialog.setContentView(contentView);

            // Progress starts only when the layout has pb_ad_loading, and it restarts from 1 on
            // each show.
            if (progressBar != null) {
                startProgress();
            }
            if (this.pagView != null) {
                // Loads the composition from the activity's assets at the path held in
                // animFilePath, which the constructor sets.
                PAGFile pagFile = PAGFile.Load(activity.getAssets(), this.animFilePath);
                pagView.setComposition(pagFile);
                pagView.setRepeatCount(-1);
                pagView.play();
            }
            Window window = dialog.getWindow();
            Display display = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = display.getWidth(); //设置Dialog的宽
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }
}
