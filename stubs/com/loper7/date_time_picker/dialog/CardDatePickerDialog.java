/*
 * Stand-in for DateTimePicker's CardDatePickerDialog (com.github.loperSeven:DateTimePicker, not served): a dialog
 * with a title, the platform DatePicker and a choose button that hands the picked day (epoch millis) to the
 * callback. The display-type list is kept; the platform picker shows year, month and day.
 */
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardDatePickerDialog extends Dialog {

    private CardDatePickerDialog(Builder builder) {
        super(builder.context);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        DatePicker picker = new DatePicker(builder.context);
        Button choose = new Button(builder.context);
        choose.setText(builder.chooseText);
        choose.setOnClickListener(v -> {
            Calendar day = Calendar.getInstance();
            day.clear();
            day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            if (builder.onChoose != null) builder.onChoose.invoke(day.getTimeInMillis());
            dismiss();
        });
        layout.addView(title);
        layout.addView(picker);
        layout.addView(choose);
        setContentView(layout);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String chooseText;
        private List<Integer> displayType;
        private Function1<? super Long, Unit> onChoose;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** No "back to today" button is shown in this picker. */
        public Builder showBackNow(boolean show) {
            return this;
        }

        public Builder setDisplayType(List<Integer> displayType) {
            this.displayType = displayType;
            return this;
        }

        public Builder setOnChoose(String text, Function1<? super Long, Unit> listener) {
            this.chooseText = text;
            this.onChoose = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}
