/*
 * Shows one stored event so it can be viewed, edited or deleted. The event is the first element of
 * a serialized list passed in the launching intent. initView binds the views and reads the numeric
 * event type (1, 2 or 3), which decides which group of fields is shown and filled; it then locks
 * the form. The cancel and complete buttons use their own labels as mode state: one button either
 * unlocks editing or saves through DatabaseHelper, and the other either re-locks the form or opens
 * a delete confirmation. Date pickers and bottom dialogs write their choices into on-screen text
 * views, and saveEvent copies those texts back into the event object.
 */
package com.peltenia.ptphoto.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.data.model.bean.EventDataInfo;
import com.peltenia.ptphoto.utils.DateUtils;
import com.peltenia.ptphoto.utils.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class EventEditActivity extends AppCompatActivity {

    private ImageView addBackView;

    private ConstraintLayout remindLayout;
    private LinearLayout  dayLayout;
    private LinearLayout dayRemindLayout;
    private ConstraintLayout birthTimeLayout;
    private ConstraintLayout birthRemindLayout;
    private ConstraintLayout jnTimeLayout;
    private ConstraintLayout jnRemindLayout;
    private ConstraintLayout dayRepeatLayout;

    private TextView cancelView;
    private TextView completeView;

    private ConstraintLayout dayStartLayout;
    private ConstraintLayout dayEndLayout;
    private TextView dayStartView;
    private TextView dayEndView;
    private TextView dayRemindView;
    private TextView birthRemindView;
    private  TextView jnRemindView;
    private TextView dayRepeatView;
    private TextView birthTimeView;
    private TextView jnTimeView;
    private TextView eventTitleView;

    /**
     * Set from the event's type string in initView, so this default of 1 is replaced before any
     * handler reads it. Values 1, 2 and 3 select the day, birthday and jn field groups. Any other
     * value shows none of them, and saveEvent then stores the event without changing any field.
     */
    private int eventType = 1;
    /**
     * Read from the intent extra. Only element 0 is ever used, by both initView and saveEvent, so
     * a null or empty list fails inside initView.
     */
    private List<EventDataInfo> eventList;
    /**
     * Same object as eventList.get(0). Its title as loaded is the key confirmDelete uses, even
     * after the title box has been edited.
     */
    private EventDataInfo event;

    private EditText titleEdit;
    private EditText remarkEdit;
    /**
     * Option views of the remind or repeat dialog that is currently open. showRemindDialog
     * reassigns all six each time a dialog opens, so highlightRemindOption and the select methods
     * only work while such a dialog exists.
     */
    private TextView  noRemindOption;
    private TextView minute5Option;
    private TextView minute10Option;
    private TextView minute30Option;
    private TextView hour1Option;
    private TextView  day1Option;
    /**
     * Pending choices written by the select methods and read by applyRemindChoice. They are not
     * cleared when a dialog opens. Pressing complete without tapping an option therefore writes
     * the previous choice, or null before any choice, which TextView shows as empty text.
     */
    private String selectedRepeat;
    private String selectedRemind;

    /**
     * Opens the jn date picker with the shorter display-type list built in initView.
     * onJnTimeChosen is the public entry that formats a chosen time into jnTimeView.
     */
    private void showJnPicker(List options, View view) {
        CardDatePickerDialog dialog = new CardDatePickerDialog.Builder(EventEditActivity.this)
                .setTitle(StringDecoder.decode("", ""))
                .showBackNow(false)
                .setDisplayType(options)
                .setOnChoose(StringDecoder.decode("", ""), new EventEditJnTimeCallback(this))
                .build();
        dialog.show();
    }

    /**
     * Builds a full-width dialog anchored to the bottom of the screen; its two texts depend on the
     * event type. Types other than 1 to 3 leave the layout's own text in place. Only the ok button
     * deletes, through confirmDelete; cancel, the back key and outside taps just dismiss the
     * dialog.
     */
    private void showDeleteDialog(int eventType) {
        View view = View.inflate(this, R.layout.pop_delete, null);
        final AlertDialog dialog = new AlertDialog.Builder(EventEditActivity.this,
                R.style.myDialog_Common).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setView(view);
        dialog.show();
        // Widens the dialog window to the screen width reported by ScreenUtils and pins it to the
        // bottom edge.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (ScreenUtils.getScreenWidth());
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView deleteTitleView = dialog.findViewById(R.id.tv_delete_title);
        TextView deleteCopyView = dialog.findViewById(R.id.tv_delete_title_copy);
        if (eventType == 1) {
            deleteTitleView.setText(StringDecoder.decode("", ""));
            deleteCopyView.setText(StringDecoder.decode("", ""));
        } else if (eventType == 2) {
            deleteTitleView.setText(StringDecoder.decode("", ""));
            deleteCopyView.setText(StringDecoder.decode("", ""));
        } else if (eventType == 3) {
            deleteTitleView.setText(StringDecoder.decode("", ""));
            deleteCopyView.setText(StringDecoder.decode("", ""));
        }
        dialog.findViewById(R.id.tv_delete_cancel).setOnClickListener(view1 -> dialog.dismiss());
        dialog.findViewById(R.id.tv_delete_ok).setOnClickListener(view1 -> confirmDelete(dialog, view1));

    }

    /**
     * Type 1 opens the remind layout, and column 2 routes the final choice into jnRemindView.
     */
    private void onJnRemindClick(View view) {
        showRemindDialog(this, true, 1, 2);
    }

    /**
     * Toggling clickable on the row layouts is what enables or disables their pickers and dialogs;
     * the listeners stay attached. View.setOnClickListener makes a view clickable again, so this
     * must run after initView registers the listeners, as it does at the end of initView.
     * setFocusableInTouchMode(false) stops a tap from focusing the two text boxes.
     */
    private void setEditable(boolean isEditable) {
        if (!isEditable) {
            titleEdit.setFocusableInTouchMode(false);
            dayStartLayout.setClickable(false);
            dayEndLayout.setClickable(false);
            remindLayout.setClickable(false);
            dayRepeatLayout.setClickable(false);
            remarkEdit.setFocusableInTouchMode(false);
            birthTimeLayout.setClickable(false);
            birthRemindLayout.setClickable(false);
            jnTimeLayout.setClickable(false);
            jnRemindLayout.setClickable(false);
            // Both button labels are reset here, and these labels are the state that
            // onCompleteClick and onCancelClick test.
            cancelView.setText(StringDecoder.decode("", ""));
            completeView.setText(StringDecoder.decode("", ""));

        } else {
            titleEdit.setFocusableInTouchMode(true);
            dayStartLayout.setClickable(true);
            dayEndLayout.setClickable(true);
            remindLayout.setClickable(true);
            dayRepeatLayout.setClickable(true);
            remarkEdit.setFocusableInTouchMode(true);
            birthTimeLayout.setClickable(true);
            birthRemindLayout.setClickable(true);
            jnTimeLayout.setClickable(true);
            jnRemindLayout.setClickable(true);
            cancelView.setText(StringDecoder.decode("", ""));
            completeView.setText(StringDecoder.decode("", ""));
        }
    }

    /**
     * All six select methods follow one pattern. Each highlights its own option by index through
     * highlightRemindOption, then stores that option's text as the remind choice when type is 1,
     * or as the repeat choice otherwise. For example, tapping day1Option in a repeat dialog (type
     * 2) highlights index 5 and sets selectedRepeat.
     */
    private void selectDay1(int type, View view) {
        highlightRemindOption(5);
        if (type == 1) {
            selectedRemind = day1Option.getText().toString();
        } else {
            selectedRepeat = day1Option.getText().toString();
        }
    }

    private void selectHour1(int type, View view) {
        highlightRemindOption(4);
        if (type == 1) {
            selectedRemind = hour1Option.getText().toString();
        } else {
            selectedRepeat = hour1Option.getText().toString();
        }
    }

    private void selectMinute30(int type, View view) {
        highlightRemindOption(3);
        if (type == 1) {
            selectedRemind = minute30Option.getText().toString();
        } else {
            selectedRepeat = minute30Option.getText().toString();
        }
    }

    private void selectMinute10(int type, View view) {
        highlightRemindOption(2);
        if (type == 1) {
            selectedRemind = minute10Option.getText().toString();
        } else {
            selectedRepeat = minute10Option.getText().toString();
        }
    }

    private void selectMinute5(int type, View view) {
        highlightRemindOption(1);
        if (type == 1) {
            selectedRemind = minute5Option.getText().toString();
        } else {
            selectedRepeat = minute5Option.getText().toString();
        }
    }

    private void selectNoRemind(int type, View view) {
        highlightRemindOption(0);
        if (type == 1) {
            selectedRemind = noRemindOption.getText().toString();
        } else {
            selectedRepeat = noRemindOption.getText().toString();
        }
    }

    /**
     * Type 1 with column 1, so the remind choice lands in birthRemindView.
     */
    private void onBirthRemindClick(View view) {
        showRemindDialog(this, true, 1, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_edit);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorAccent));

        // Unchecked cast of the serialized extra. initView reads element 0 immediately, so the
        // extra must be present and non-empty before initView runs.
        eventList = (List<EventDataInfo>) getIntent().getSerializableExtra(StringDecoder.decode("", ""));

        initView();
    }

    /**
     * Bound to the dialog's complete button. For type 1, column picks the target: 0 is
     * dayRemindView, 1 is birthRemindView, 2 is jnRemindView, and any other column updates
     * nothing. For any other type the column is ignored and the repeat choice goes to
     * dayRepeatView. The dialog is dismissed in every case; for example, onRemindClick passes type
     * 1 and column 0, so the choice replaces dayRemindView.
     */
    private void applyRemindChoice(int type, int column, AlertDialog dialog, View view) {
        if (type == 1) {
            if (column == 0) {
                dayRemindView.setText(selectedRemind);
            } else if (column == 1) {
                birthRemindView.setText(selectedRemind);
            } else if (column == 2) {
                jnRemindView.setText(selectedRemind);
            }
        } else {
            dayRepeatView.setText(selectedRepeat);
        }

        dialog.dismiss();
    }

    /**
     * Formats the picked time with DateUtils and a decoded pattern, then shows it. saveEvent later
     * stores this text, not the number, as the birthday.
     */
    private Unit applyBirthTime(Long aLong) {

        birthTimeView.setText(DateUtils.formatTime(aLong, StringDecoder.decode("", "")));
        return null;
    }

    /**
     * Birthday picker, using the same shorter display-type list as the jn picker. Its choice
     * reaches birthTimeView through onBirthTimeChosen.
     */
    private void showBirthPicker(List options, View view) {
        CardDatePickerDialog dialog = new CardDatePickerDialog.Builder(EventEditActivity.this)
                .setTitle(StringDecoder.decode("", ""))
                .showBackNow(false)
                .setDisplayType(options)
                .setOnChoose(StringDecoder.decode("", ""), new EventEditBirthTimeCallback(this))
                .build();
        dialog.show();
    }

    /**
     * Deletes through DatabaseHelper using the decoded where clause, with the event's loaded title
     * as its only argument. It then closes both the dialog and the activity.
     */
    private void confirmDelete(AlertDialog dialog, View view) {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + event.getTitle());
        DatabaseHelper.deleteWhere(EventDataInfo.class, StringDecoder.decode("", ""), new String[]{event.getTitle()});
        dialog.dismiss();
        finish();
    }

    /**
     * Shared by the four remind and repeat rows. Type 1 inflates pop_remind and any other type
     * inflates pop_repeat, but both paths look up the same six option ids, so both layouts need
     * them. isCanceledOnTouchOutside controls both outside-touch and back-key cancelling, and
     * column is only passed through to applyRemindChoice.
     */
    private void showRemindDialog(Context context, boolean isCanceledOnTouchOutside, int type, int column) {
        View view;
        if (type == 1) {
            view = View.inflate(context, R.layout.pop_remind, null);
        } else {
            view = View.inflate(context, R.layout.pop_repeat, null);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context,
                R.style.myDialog_Common).create();
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        dialog.setCancelable(isCanceledOnTouchOutside);
        dialog.setView(view);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (ScreenUtils.getScreenWidth());
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> dialog.dismiss());

        dialog.findViewById(R.id.tv_complete).setOnClickListener(view1 -> applyRemindChoice(type, column, dialog, view1));

        // Looked up after show(), once the dialog has installed its content view.
        noRemindOption = dialog.findViewById(R.id.tv_null);
        minute5Option = dialog.findViewById(R.id.tv_minute5);
        minute10Option = dialog.findViewById(R.id.tv_minute10);
        minute30Option = dialog.findViewById(R.id.tv_minute30);
        hour1Option = dialog.findViewById(R.id.tv_hour1);
        day1Option = dialog.findViewById(R.id.tv_day1);

        noRemindOption.setOnClickListener((view1 -> selectNoRemind(type, view1)));
        minute5Option.setOnClickListener((view1 -> selectMinute5(type, view1)));
        minute10Option.setOnClickListener((view1 -> selectMinute10(type, view1)));
        minute30Option.setOnClickListener((view1 -> selectMinute30(type, view1)));
        hour1Option.setOnClickListener((view1 -> selectHour1(type, view1)));
        day1Option.setOnClickListener((view1 -> selectDay1(type, view1)));
    }

    /**
     * Shows the chosen start time as formatted text; saveEvent later stores this text as the start
     * time.
     */
    private Unit applyDayStart(Long aLong) {
        dayStartView.setText(DateUtils.formatTime(aLong, StringDecoder.decode("", "")));
        return null;
    }

    /**
     * Initializes DatabaseHelper only when it has no ORM yet. It then copies the displayed texts
     * of the active type's fields into eventList.get(0), the same object as event, and stores it.
     * Fields of other types keep the values loaded with the event; for example, type 2 changes
     * only title, birthday, birth remind and remark.
     */
    private void saveEvent() {
        if (DatabaseHelper.getLiteOrm() == null) {
            DatabaseHelper.init(this, StringDecoder.decode("", ""));
        }
        EventDataInfo curEvent = eventList.get(0);
        if (eventType == 1) {
            curEvent.setEventType(StringDecoder.decode("", ""));
            curEvent.setTitle(titleEdit.getText().toString());
            curEvent.setStartTime(dayStartView.getText().toString());
            curEvent.setEndTime(dayEndView.getText().toString());
            curEvent.setDayRemind(dayRemindView.getText().toString());
            curEvent.setRepeat(dayRepeatView.getText().toString());
            curEvent.setRemark(remarkEdit.getText().toString());
        } else if (eventType == 2) {
            curEvent.setEventType(StringDecoder.decode("", ""));
            curEvent.setTitle(titleEdit.getText().toString());
            curEvent.setBirthday(birthTimeView.getText().toString());
            curEvent.setBirthRemind(birthRemindView.getText().toString());
            curEvent.setRemark(remarkEdit.getText().toString());
        } else if (eventType == 3) {
            curEvent.setEventType(StringDecoder.decode("", ""));
            curEvent.setTitle(titleEdit.getText().toString());
            curEvent.setJnDay(jnTimeView.getText().toString());
            curEvent.setJnRemind(jnRemindView.getText().toString());
            curEvent.setRemark(remarkEdit.getText().toString());
        }
        // finish() closes the screen after saving, so no switch back to read-only mode is needed.
        DatabaseHelper.saveObject(curEvent);
        finish();
    }

    /**
     * For types 1 to 3, shows exactly one group of date and remind rows and hides the other two.
     * Any other type leaves every visibility as the layout set it.
     */
    private void showEventFields(int type) {
        if (type == 1) {
            dayLayout.setVisibility(View.VISIBLE);
            dayRemindLayout.setVisibility(View.VISIBLE);
            birthTimeLayout.setVisibility(View.GONE);
            birthRemindLayout.setVisibility(View.GONE);
            jnTimeLayout.setVisibility(View.GONE);
            jnRemindLayout.setVisibility(View.GONE);
        } else if (type == 2) {
            dayLayout.setVisibility(View.GONE);
            dayRemindLayout.setVisibility(View.GONE);
            birthTimeLayout.setVisibility(View.VISIBLE);
            birthRemindLayout.setVisibility(View.VISIBLE);
            jnTimeLayout.setVisibility(View.GONE);
            jnRemindLayout.setVisibility(View.GONE);
        } else if (type == 3) {
            dayLayout.setVisibility(View.GONE);
            dayRemindLayout.setVisibility(View.GONE);
            birthTimeLayout.setVisibility(View.GONE);
            birthRemindLayout.setVisibility(View.GONE);
            jnTimeLayout.setVisibility(View.VISIBLE);
            jnRemindLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Day start picker, using the full five-entry display-type list. Its choice reaches
     * dayStartView through onDayStartChosen.
     */
    private void showDayStartPicker(List options, View view) {
        CardDatePickerDialog dialog = new CardDatePickerDialog.Builder(EventEditActivity.this)
                .setTitle(StringDecoder.decode("", ""))
                .showBackNow(false)
                .setDisplayType(options)
                .setOnChoose(StringDecoder.decode("", ""), new EventEditDayStartCallback(this))
                .build();
        dialog.show();

    }

    /**
     * Same formatting as the other apply methods, but into jnTimeView, which saveEvent stores as
     * the jn day.
     */
    private Unit applyJnTime(Long aLong) {
        jnTimeView.setText(DateUtils.formatTime(aLong, StringDecoder.decode("", "")));
        return null;
    }

    /**
     * Formats the chosen end time into dayEndView, which saveEvent reads as the end time.
     */
    private Unit applyDayEnd(Long aLong) {
        dayEndView.setText(DateUtils.formatTime(aLong, StringDecoder.decode("", "")));
        return null;
    }

    /**
     * Type 2 selects pop_repeat; the column of 0 is ignored on this path.
     */
    private void onDayRepeatClick(View view) {
        showRemindDialog(this, true, 2, 0);
    }

    /**
     * Day remind row: type 1 with column 0, so the choice lands in dayRemindView.
     */
    private void onRemindClick(View view) {
        showRemindDialog(this, true, 1, 0);
    }

    /**
     * Order matters here. Views must be bound before the event is loaded into them, and
     * setEditable(false) comes last so the read-only state survives the listener registrations.
     */
    private void initView() {
        remindLayout = this.findViewById(R.id.cl_remind);
        dayLayout = this.findViewById(R.id.ll_day);
        dayRemindLayout = this.findViewById(R.id.ll_day_remind);
        birthTimeLayout = this.findViewById(R.id.cl_birthTime);
        birthRemindLayout = this.findViewById(R.id.cl_birthDay_remind);
        jnTimeLayout = this.findViewById(R.id.cl_jnTime);
        jnRemindLayout = this.findViewById(R.id.cl_jnDay_remind);
        dayRepeatLayout = this.findViewById(R.id.cl_day_repeat);
        dayStartLayout = this.findViewById(R.id.cl_day_start);
        dayEndLayout = this.findViewById(R.id.cl_day_end);
        dayStartView = this.findViewById(R.id.tv_day_start);
        dayEndView = this.findViewById(R.id.tv_day_end);
        dayRemindView = this.findViewById(R.id.tv_day_remind);
        birthRemindView = this.findViewById(R.id.tv_birth_remind);
        jnRemindView = this.findViewById(R.id.tv_jn_remind);
        dayRepeatView = this.findViewById(R.id.tv_day_repeat);
        birthTimeView = this.findViewById(R.id.tv_birth_time);
        jnTimeView = this.findViewById(R.id.tv_jn_time);
        titleEdit = this.findViewById(R.id.et_title);
        remarkEdit = this.findViewById(R.id.et_remark);
        eventTitleView = this.findViewById(R.id.tv_event_title);
        cancelView = this.findViewById(R.id.tv_cancel);
        completeView = this.findViewById(R.id.tv_complete);
        addBackView = this.findViewById(R.id.iv_add_back);

        event = eventList.get(0);
        // Integer.parseInt throws NumberFormatException for a type string that is not a plain
        // integer, so the activity fails to start.
        eventType = Integer.parseInt(event.getEventType());
        if (eventType == 1) {
            eventTitleView.setText(StringDecoder.decode("", ""));
            showEventFields(1);
            titleEdit.setText(event.getTitle());
            dayStartView.setText(event.getStartTime());
            dayEndView.setText(event.getEndTime());
            dayRemindView.setText(event.getDayRemind());
            dayRepeatView.setText(event.getRepeat());
            remarkEdit.setText(event.getRemark());
        } else if (eventType == 2) {
            eventTitleView.setText(StringDecoder.decode("", ""));
            showEventFields(2);
            titleEdit.setText(event.getTitle());
            birthTimeView.setText(event.getBirthday());
            birthRemindView.setText(event.getBirthRemind());
            remarkEdit.setText(event.getRemark());
        } else if (eventType == 3) {
            eventTitleView.setText(StringDecoder.decode("", ""));
            showEventFields(3);
            titleEdit.setText(event.getTitle());
            jnTimeView.setText(event.getJnDay());
            jnRemindView.setText(event.getJnRemind());
            remarkEdit.setText(event.getRemark());
        }

        // Display-type lists for CardDatePickerDialog. The day start and day end pickers get 0 to
        // 4, while the birthday and jn pickers share a list of 0 to 2.
        List options = new ArrayList();
        options.add(0);
        options.add(1);
        options.add(2);
        options.add(3);
        options.add(4);
        dayStartLayout.setOnClickListener(view -> showDayStartPicker(options, view));

        dayEndLayout.setOnClickListener(view -> showDayEndPicker(options, view));

        // These row listeners only fire after setEditable(true) has made the rows clickable.
        remindLayout.setOnClickListener(view -> onRemindClick(view));

        dayRepeatLayout.setOnClickListener(view -> onDayRepeatClick(view));

        birthRemindLayout.setOnClickListener(view -> onBirthRemindClick(view));

        jnRemindLayout.setOnClickListener(view -> onJnRemindClick(view));

        List options_birth = new ArrayList();
        options_birth.add(0);
        options_birth.add(1);
        options_birth.add(2);
        birthTimeLayout.setOnClickListener(view -> showBirthPicker(options_birth, view));

        jnTimeLayout.setOnClickListener(view -> showJnPicker(options_birth, view));

        cancelView.setOnClickListener( view ->  onCancelClick(view));

        completeView.setOnClickListener( view ->  onCompleteClick(view));

        addBackView.setOnClickListener(view -> onBackClick(view));

        setEditable(false);
    };

    /**
     * The complete button's label doubles as the mode flag. When it equals the decoded label,
     * editing is unlocked and both labels are set again after setEditable. Otherwise the current
     * texts are saved and the screen closes.
     */
    private void onCompleteClick(View view) {
        if (StringDecoder.decode("", "").equals(completeView.getText())) {
            setEditable(true);
            cancelView.setText(StringDecoder.decode("", ""));
            completeView.setText(StringDecoder.decode("", ""));
        } else {
            saveEvent();
        }
    }

    /**
     * Mirrors onCompleteClick: a matching label opens the delete dialog for the type parsed from
     * the event, and any other label resets both labels and locks the form. Locking does not
     * restore the loaded values, so edits stay on screen until they are saved or the screen
     * closes.
     */
    private void onCancelClick(View view) {
        if (StringDecoder.decode("", "").equals(cancelView.getText())) {
            showDeleteDialog(Integer.parseInt(event.getEventType()));
        } else {
            cancelView.setText(StringDecoder.decode("", ""));
            completeView.setText(StringDecoder.decode("", ""));
            setEditable(false);
        }
    }

    /**
     * Sends the back arrow to the system back handling, which leaves without saving.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Gives the option at the given index the checked background and the other five the unchecked
     * one. The indexes are 0 noRemindOption, 1 minute5Option, 2 minute10Option, 3 minute30Option,
     * 4 hour1Option and 5 day1Option. An index outside 0 to 5 changes nothing.
     */
    private void highlightRemindOption(int option) {
        if (option == 0) {
            noRemindOption.setBackgroundResource(R.drawable.bg_add_remind_checked);
            minute5Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            minute10Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            minute30Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            hour1Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            day1Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
        } else if (option == 1) {
            noRemindOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            minute5Option.setBackgroundResource(R.drawable.bg_add_remind_checked);
            minute10Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            minute30Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            hour1Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            day1Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
        } else if (option == 2) {
            noRemindOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            minute5Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            minute10Option.setBackgroundResource(R.drawable.bg_add_remind_checked);
            minute30Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            hour1Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            day1Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
        } else if (option == 3) {
            noRemindOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            minute5Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            minute10Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            minute30Option.setBackgroundResource(R.drawable.bg_add_remind_checked);
            hour1Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            day1Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
        } else if (option == 4) {
            noRemindOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            minute5Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            minute10Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            minute30Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            hour1Option.setBackgroundResource(R.drawable.bg_add_remind_checked);
            day1Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
        } else if (option == 5) {
            noRemindOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            minute5Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            minute10Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            minute30Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            hour1Option.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            day1Option.setBackgroundResource(R.drawable.bg_add_remind_checked);
        }
    }

    /**
     * Day end picker, using the same five-entry list as the start picker. Its choice reaches
     * dayEndView through onDayEndChosen.
     */
    private void showDayEndPicker(List options, View view) {
        CardDatePickerDialog dialog = new CardDatePickerDialog.Builder(EventEditActivity.this)
                .setTitle(StringDecoder.decode("", ""))
                .showBackNow(false)
                .setDisplayType(options)
                .setOnChoose(StringDecoder.decode("", ""), new EventEditDayEndCallback(this))
                .build();
        dialog.show();
    }

    /**
     * Public wrappers over the private apply methods, which let code outside this class deliver a
     * chosen time. Each one returns null as the Kotlin Unit result.
     */
    public Unit onBirthTimeChosen(Long aLong) {
        applyBirthTime(aLong);
        return null;
    }

    public Unit onDayStartChosen(Long aLong) {
        applyDayStart(aLong);
        return null;
    }

    public Unit onJnTimeChosen(Long aLong) {
        applyJnTime(aLong);
        return null;
    }

    public Unit onDayEndChosen(Long aLong) {
        applyDayEnd(aLong);
        return null;
    }
}
