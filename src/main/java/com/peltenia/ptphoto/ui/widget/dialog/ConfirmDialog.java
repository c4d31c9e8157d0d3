/*
 * Wraps an AlertDialog around an inflated custom layout to show a confirm prompt with title,
 * content, cancel and OK views. The constructor creates the dialog and inflates the layout once.
 * The fluent setters then configure views or the dialog and return this for chaining, and they
 * skip silently when their view or the dialog is missing. show() attaches the layout, starts a
 * breathing animation on the OK button and stretches the window to the display width. dismiss()
 * closes the dialog and stops that animation. With a null activity no dialog or views exist, so
 * show, dismiss and the view setters do nothing.
 */
package com.peltenia.ptphoto.ui.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.app.util.AnimationUtil;

public class ConfirmDialog {
    Activity activity;
    AlertDialog dialog;
    /**
     * Read by the key listener from enableBackKey only when a back event arrives, so it may be set
     * before or after that call.
     */
    private BackListener callback;
    TextView contentView;
    TextView cancelButton;
    ShapeTextView okButton;
    TextView titleView;
    TextView subtitleView;
    View contentLayout;
    ShapeTextView topBgView;
    private View middleHorizontalLine;
    private View middleVerticalLine;

    public interface BackListener {
        void onBackPressed();
    }

    public ConfirmDialog(Activity activity, int layout) {
        if (activity != null) {
            dialog = new AlertDialog.Builder(activity).create();

            Window window = dialog.getWindow();
            if (window != null) {
                // 这里设置了透明，所以setContention(view)中的view需要设置背景
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            // Outside taps are ignored. The back key still cancels the dialog unless enableBackKey
            // consumes it.
            dialog.setCanceledOnTouchOutside(false);

            this.initViews(activity, layout);
        }
    }

    private void initViews(Activity activity, int layout) {
        this.activity = activity;
        // Inflated with no parent; the view is attached to the dialog only in show().
        contentLayout = activity.getLayoutInflater().inflate(layout, null);
        // Lookups return null for ids the layout lacks, and the setters check for that. sl_top_bg
        // and btn_ok must exist, because both are dereferenced right below.
        titleView = (TextView) contentLayout.findViewById(R.id.tv_title);
        subtitleView = (TextView) contentLayout.findViewById(R.id.tv_subtitle);
        contentView = (TextView) contentLayout.findViewById(R.id.tv_content);
        cancelButton = (TextView) contentLayout.findViewById(R.id.btn_cancel);
        okButton = (ShapeTextView) contentLayout.findViewById(R.id.btn_ok);
        middleHorizontalLine = contentLayout.findViewById(R.id.middle_horizontal_line);
        middleVerticalLine = contentLayout.findViewById(R.id.middle_vertical_line);
        topBgView = (ShapeTextView) contentLayout.findViewById(R.id.sl_top_bg);
        // The top background gets a solid gradient from theme_color_top to white, and the OK
        // button is filled with theme_color.
        topBgView.getShapeDrawableBuilder().setSolidGradientColors(this.activity.getResources().getColor(R.color.theme_color_top), this.activity.getResources().getColor(com.kwad.sdk.R.color.white)).intoBackground();
        okButton.getShapeDrawableBuilder().setSolidColor(this.activity.getResources().getColor(R.color.theme_color)).intoBackground();
    }

    /**
     * Both steps are independent: the animation is stopped even when no dialog was created.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (okButton != null) {
            AnimationUtil.INSTANCE.stopAnimation(okButton);
        }
    }

    public ConfirmDialog setBackListener(BackListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Runs the callback for each back-key event the dialog receives and returns true, so the
     * dialog's default cancel-on-back never happens. Other keys return false and keep their
     * default handling.
     */
    public ConfirmDialog enableBackKey() {
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (callback != null) {
                            callback.onBackPressed();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
        return this;
    }

    public ConfirmDialog setCancelListener(View.OnClickListener listener) {
        if (cancelButton != null) {
            this.cancelButton.setOnClickListener(listener);
        }
        return this;
    }

    public ConfirmDialog setCancelText(int textResId) {
        if (cancelButton != null) {
            this.cancelButton.setText(textResId);
        }
        return this;
    }

    /**
     * LinkMovementMethod makes ClickableSpans in the text respond to taps, such as those built by
     * HighlightSpans.highlight. Without it they render but do not click.
     */
    public ConfirmDialog setContent(CharSequence charSequence) {
        if (contentView != null) {
            this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            this.contentView.setText(charSequence);
        }
        return this;
    }

    public ConfirmDialog setOkListener(View.OnClickListener listener) {
        if (okButton != null) {
            this.okButton.setOnClickListener(listener);
        }
        return this;
    }

    public ConfirmDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
        return this;
    }

    public ConfirmDialog setOkText(int textResId) {
        if (okButton != null) {
            this.okButton.setText(textResId);
        }
        return this;
    }

    public ConfirmDialog setTitleText(int textResId) {
        if (titleView != null) {
            this.titleView.setText(textResId);
        }
        return this;
    }

    public void show() {
        // Skips showing for a finishing activity, whose window token would be invalid, and makes
        // repeat calls while the dialog is visible a no-op.
        if (dialog != null && activity != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            // Set after show(), because AlertDialog installs its own content when first created;
            // setting the view afterward replaces that content.
            dialog.setContentView(contentLayout);
            AnimationUtil.INSTANCE.startBreathing(okButton);
            Window window = dialog.getWindow();
            Display display = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window spans the full display width in pixels and is centered, so the inflated
            // layout controls the visible margins.
            lp.width = display.getWidth(); //设置Dialog的宽
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }
}
