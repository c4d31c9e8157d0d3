/*
 * Builds the welcome dialog text with two theme-coloured, clickable keywords that open
 * WebActivity. build reads the message and both keywords from resources. buildSpans finds the
 * first occurrence of each keyword and attaches a LinkSpan and a colour span to it. LinkSpan index
 * 0 marks the first keyword and 1 the second, and the index picks which extras the Intent carries.
 * The clicks only work when the TextView showing this text uses a movement method such as
 * LinkMovementMethod.
 */
package com.peltenia.ptphoto.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.ui.activity.WebActivity;

public class SpanAgreementBuilder {
    /**
     * Used both for resources and for starting WebActivity, and held for the object's lifetime.
     */
    private Context context;
    public SpanAgreementBuilder(Context context) {
        this.context = context;
    }

    private int[] findRange(String articleContent, String keyword) {
        // Only the first occurrence is found. When the keyword is missing, start is -1 and end is
        // the keyword's length minus one; for a 4-character keyword that gives {-1, 3}, so callers
        // check start >= 0.
        int start = articleContent.indexOf(keyword);
        int end = start + keyword.length();
        return new int[]{start, end};
    }

    private SpannableStringBuilder buildSpans(String artileContent, String keyword,String keyword2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(artileContent);
        int primaryColor = context.getResources().getColor(R.color.theme_color);
        ForegroundColorSpan fgsp1 = new ForegroundColorSpan(primaryColor);
        // There are two colour span objects because setting one span instance again moves it
        // rather than adding a second range.
        ForegroundColorSpan fgsp2 = new ForegroundColorSpan(primaryColor);
        int[] range = findRange(artileContent, keyword);
        int[] range2 = findRange(artileContent, keyword2);
        // SPAN_EXCLUSIVE_INCLUSIVE would let text inserted at a range's end extend the span;
        // nothing is inserted here.
        int flag = Spannable.SPAN_EXCLUSIVE_INCLUSIVE;
        // A keyword that is missing from the text is left plain and not clickable.
        if (range[0] >= 0) {
            builder.setSpan(new LinkSpan(0), range[0], range[1], flag);
            builder.setSpan(fgsp1, range[0], range[1], flag);
        }
        if (range2[0] >= 0) {
            builder.setSpan(new LinkSpan(1), range2[0], range2[1], flag);
            builder.setSpan(fgsp2, range2[0], range2[1], flag);
        }
        return builder;
    }

    public SpannableStringBuilder build() {
        return buildSpans(context.getString(R.string.dialog_welcome_info), context.getString(R.string.str_dialog_user_license),context.getString(R.string.str_dialog_privacy_policy));
    }

    private class LinkSpan extends ClickableSpan {
        int index;

        LinkSpan(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, WebActivity.class);
            // Index 0 gives the first keyword's extras, and any other index gives the second's.
            if (index == 0) {
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                intent.putExtra(StringDecoder.decode("", ""), true);
            } else {
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                intent.putExtra(StringDecoder.decode("", ""), true);
            }
            try {
                // A failure to start the activity is swallowed, so the click then does nothing.
                context.startActivity(intent);
            } catch (Exception e) {
            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so ClickableSpan's default underline and link colour are
            // skipped; the colour comes from the ForegroundColorSpan instead.
            ds.setUnderlineText(false);
        }
    }
}
