/*
 * Builds styled text in which every regex match of identifier inside raw gets enlarged, colored,
 * bold and optionally clickable spans.
 */
package com.peltenia.ptphoto.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightSpans {
    /**
     * identifier is compiled as a regular expression, so characters such as . or ( need escaping.
     * scale is unboxed, so a null value throws. For example, raw Agree to Terms with identifier
     * Terms and scale 1.2 styles indices 9 to 14 at 120% size.
     */
    public static CharSequence highlight(String raw, String  identifier,int color,Float scale,View.OnClickListener listener){
        SpannableString spanned = new SpannableString(raw);
        Pattern pattern = Pattern.compile(identifier);
        Matcher matcher = pattern.matcher(spanned);
        while (matcher.find()){
            int s = matcher.start();
            int e = matcher.end();
            spanned.setSpan(new RelativeSizeSpan(scale),s,e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(new ForegroundColorSpan(color),s,e,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(new StyleSpan(Typeface.BOLD),s,e,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Taps reach the listener only if the TextView uses LinkMovementMethod, as
            // ConfirmDialog.setContent sets. updateDrawState keeps the highlight color and removes
            // the default link underline.
            if (listener!=null) {
                spanned.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        listener.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanned;
    }
}
