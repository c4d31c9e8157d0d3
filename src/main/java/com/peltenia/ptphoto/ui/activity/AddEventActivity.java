/*
 * Runs the screen that creates one event of three kinds: a day event with start, end, reminder and
 * repeat; a birthday; or a jn day with a date and reminder. The radio listeners keep typeIndex in
 * step with the visible panel. submitEvent later reads that field to choose which TextViews feed
 * the saved record. Date pickers and the bottom option dialog only write their choice into
 * TextViews. Nothing is stored until the confirm button passes validateInput, and then one
 * EventDataInfo is saved through DatabaseHelper before the activity finishes.
 */
package com.peltenia.ptphoto.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.data.model.bean.EventDataInfo;
import com.peltenia.ptphoto.utils.DateUtils;
import com.peltenia.ptphoto.utils.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Keeps all form state in its views and a few fields. Saving reads the text currently shown on
 * screen, so whatever a TextView displays at confirm time is what gets stored.
 */
public class AddEventActivity extends AppCompatActivity {
    //普通提醒param1
    private ConstraintLayout remindLayout;
    //重复param2
    private ConstraintLayout dayRepeatLayout;
    /**
     * These three radios are not held in a group: the listeners in setupTypeSwitches uncheck the
     * other two by hand.
     */
    private RadioButton dayRadio, birthdayRadio, jnDayRadio;
    private ShapeLinearLayout dayLayout, dayRemindLayout;
    private ShapeConstraintLayout birthTimeLayout, birthRemindLayout, jnTimeLayout, jnRemindLayout;
    private ConstraintLayout dayStartLayout, dayEndLayout;
    private TextView startTimeText, endTimeText, dayRemindText, birthRemindText, jnRemindText;
    private TextView dayRepeatText, birthTimeText, jnTimeText;
    //取消
    private ImageView cancelImage;
    private ImageView completeImage, backImage;
    private EditText titleEdit, remarkEdit;
    /**
     * Holds the option last tapped in a reminder dialog until the dialog's complete button copies
     * it to a reminder TextView. It stays null until the first tap. Because it is a field, it also
     * survives across dialog openings, so confirming without a tap reuses the previous pick.
     */
    private String pendingRemindValue;
    /**
     * Same role as pendingRemindValue, but for the repeat dialog (type 2). It is written only when
     * the dialog was opened with type 2.
     */
    private String pendingRepeatValue;

    //字数
    private TextView textCountView;
    //提醒Dialog
    //空
    private TextView noRemindOption;
    //5min
    private TextView remind5MinOption;
    //10min
    private TextView remind10MinOption;
    //30min
    private TextView remind30MinOption;
    //60min
    private TextView remind1HourOption;
    //1天
    private TextView remind1DayOption;

    /**
     * Event kind shared by the radio listeners, showTypePanel, validateInput and submitEvent. The
     * shown code only ever sets it to 1, 2 or 3, and it starts at 1 to match dayRadio being
     * checked first.
     */
    private int typeIndex = 1;//事件类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there resolves
        // against it.
        setContentView(R.layout.activity_add_event);

        //沉浸式
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_DA2B2B));

        // Binds views and attaches listeners once per creation. Panel visibility and typeIndex
        // start from their defaults, with nothing restored from savedInstanceState.
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        //提醒时间布局
        remindLayout = findViewById(R.id.cl_remind);

        //事件类型
        dayRadio = findViewById(R.id.rb_day);
        birthdayRadio = findViewById(R.id.rb_birthday);
        jnDayRadio = findViewById(R.id.rb_jnday);

        //选择布局
        dayLayout = findViewById(R.id.ll_day);
        dayRemindLayout = findViewById(R.id.ll_day_remind);
        birthTimeLayout = findViewById(R.id.cl_birthTime);
        birthRemindLayout = findViewById(R.id.cl_birthDay_remind);
        jnTimeLayout = findViewById(R.id.cl_jnTime);
        jnRemindLayout = findViewById(R.id.cl_jnDay_remind);

        //重复布局
        dayRepeatLayout = findViewById(R.id.cl_day_repeat);
        //设置时间布局
        dayStartLayout = findViewById(R.id.cl_day_start2);
        dayEndLayout = findViewById(R.id.cl_day_end);
        //时间设置
        startTimeText = findViewById(R.id.tv_day_start);
        endTimeText = findViewById(R.id.tv_day_end);
        //提醒设置
        dayRemindText = findViewById(R.id.tv_day_remind);
        birthRemindText = findViewById(R.id.tv_birth_remind);
        jnRemindText = findViewById(R.id.tv_jn_remind);
        //重复设置
        dayRepeatText = findViewById(R.id.tv_day_repeat);
        //生日时间
        birthTimeText = findViewById(R.id.tv_birth_time);
        //阳历时间
        jnTimeText = findViewById(R.id.tv_jn_time);

        //取消/返回/确定
        cancelImage = findViewById(R.id.iv_add_cancel);
        backImage = findViewById(R.id.iv_add_back);
        completeImage = findViewById(R.id.iv_add_complete);

        titleEdit = findViewById(R.id.et_title);
        //备注
        remarkEdit = findViewById(R.id.et_remark);
        textCountView = findViewById(R.id.tv_text_count);

        //事件类型选择
        setupTypeSwitches();

        // Each row opens the same option dialog with different (type, firstOrSecond) pairs. Type 1
        // is a reminder list and type 2 a repeat list. firstOrSecond picks which reminder TextView
        // the confirm button fills: 0 day, 1 birth, 2 jn.
        remindLayout.setOnClickListener(this::onRemindClick);
        dayRepeatLayout.setOnClickListener(this::onDayRepeatClick);
        // The method names do not match the rows. birthRemindLayout calls onDayRemindClick, which
        // passes firstOrSecond 1 and so fills birthRemindText. jnRemindLayout calls
        // onBirthRemindClick, which passes 2 and fills jnRemindText.
        birthRemindLayout.setOnClickListener(this::onDayRemindClick);
        jnRemindLayout.setOnClickListener(this::onBirthRemindClick);

        //开始和结束时间：年月日时分
        List<Integer> dayDisplays = new ArrayList<>();
        // Five display codes go to the start and end pickers. The birth and jn pickers below get
        // only the first three, so those pickers show fewer columns.
        dayDisplays.add(0);
        dayDisplays.add(1);
        dayDisplays.add(2);
        dayDisplays.add(3);
        dayDisplays.add(4);

        // The same list instance is shared by both lambdas and handed to setDisplayType each time
        // a picker is built.
        dayStartLayout.setOnClickListener(v -> showStartDatePicker(dayDisplays, v));
        dayEndLayout.setOnClickListener(v -> showEndDatePicker(dayDisplays, v));


        //过去时间只能筛选年月日
        List<Integer> displays = new ArrayList<>();
        displays.add(0);
        displays.add(1);
        displays.add(2);
        //生日和阳历选择
        birthTimeLayout.setOnClickListener(v -> showBirthDatePicker(displays, v));
        // The birth and jn rows share the three-entry list, so only the date is picked for them.
        jnTimeLayout.setOnClickListener(v -> showJnDatePicker(displays, v));

        //取消/返回/确定
        cancelImage.setOnClickListener(this::onCancelClick);
        completeImage.setOnClickListener(this::onCompleteClick);
        backImage.setOnClickListener(this::onBackClick);

        //备注
        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including paste and delete. It shows the current
                // character count of the remark followed by a decoded suffix, so typing "abc"
                // shows 3 followed by that suffix.
                textCountView.setText(s.length() + StringDecoder.decode("", ""));
            }
        });
    }


    /**
     * 点击提醒时间--征对事件类型1天，普通事件
     *
     * @param v
     */
    private void onRemindClick(View v) {
        // Opens the reminder list (type 1) aimed at dayRemindText (0). It is cancelable by outside
        // touch and the back key.
        showOptionDialog(this, true, 1, 0);
    }

    /**
     * 点击重复--针对事件类型1天
     *
     * @param v
     */
    private void onDayRepeatClick(View v) {
        // Type 2 inflates pop_repeat. On confirm, firstOrSecond is ignored and the choice goes to
        // dayRepeatText.
        showOptionDialog(this, true, 2, 0);
    }

    /**
     * 点击提醒时间--征对事件类型提醒时间
     *
     * @param v
     */
    private void onDayRemindClick(View v) {
        // Reached from birthRemindLayout. Index 1 makes confirmRemindSelection write
        // birthRemindText.
        showOptionDialog(this, true, 1, 1);
    }

    private void onBirthRemindClick(View v) {
        // Reached from jnRemindLayout. Index 2 makes confirmRemindSelection write jnRemindText.
        showOptionDialog(this, true, 1, 2);
    }

    /**
     * 公历开始时间dialog显示和回调
     *
     * @param types
     * @param v
     */
    private void showStartDatePicker(List<Integer> types, View v) {
        // Builds a new picker on every tap. When the user confirms, the library calls
        // onStartTimeChosen with the chosen instant as a Long.
        new CardDatePickerDialog.Builder(this)
                .setTitle(StringDecoder.decode("", ""))
                .showBackNow(false)
                .setDisplayType(types)
                .setOnChoose(StringDecoder.decode("", ""), this::onStartTimeChosen)
                .build().show();
    }

    /**
     * 公历开始时间回调
     *
     * @param it
     *
     */
    public Unit onStartTimeChosen(Long it) {
        // The picker's callback type is a Kotlin function returning Unit. Returning null from Java
        // satisfies that signature.
        updateStartTime(it);
        return null;
    }

    private Unit updateStartTime(Long it) {
        // Only the formatted text is kept. submitEvent later stores this string, not the
        // millisecond value, so the stored start time depends on the format passed here.
        String formattedDate = DateUtils.formatTime(it, StringDecoder.decode("", ""));
        startTimeText.setText(formattedDate);
        return null;
    }
    /**
     * 公历结束时间dialog显示和回调
     *
     * @param types
     * @param v
     */
    private void showEndDatePicker(List<Integer> types, View v) {
        // Mirrors showStartDatePicker but routes the chosen instant to endTimeText. Nothing here
        // checks that the end comes after the start.
        new CardDatePickerDialog.Builder(this)
                .setTitle(StringDecoder.decode("", ""))
                .showBackNow(false)
                .setDisplayType(types)
                .setOnChoose(StringDecoder.decode("", ""), this::onEndTimeChosen)
                .build().show();
    }

    /**
     * 公历结束时间回调
     *
     * @param it
     */
    public Unit onEndTimeChosen(Long it) {
        // Delegates to updateEndTime, then returns null to meet the Unit signature.
        updateEndTime(it);
        return null;
    }

    private Unit updateEndTime(Long it) {
        // Same formatting step as the start time. The stored end string is whatever this produces.
        String formattedDate = DateUtils.formatTime(it, StringDecoder.decode("", ""));
        endTimeText.setText(formattedDate);
        return null;
    }

    /**
     * 生日时间dialog显示和回调
     *
     * @param types
     * @param v
     */
    private void showBirthDatePicker(List<Integer> types, View v) {
        // Date-only picker for the birthday panel. The result ends up as text in birthTimeText,
        // which submitEvent copies into setBirthday.
        new CardDatePickerDialog.Builder(this)
                .setTitle(StringDecoder.decode("", ""))
                .showBackNow(false)
                .setDisplayType(types)
                .setOnChoose(StringDecoder.decode("", ""), this::onBirthTimeChosen)
                .build().show();
    }

    /**
     * 生日时间回调
     *
     * @param it
     */
    public Unit onBirthTimeChosen(Long it) {
        // Delegates to updateBirthTime, then returns null to meet the Unit signature.
        updateBirthTime(it);
        return null;
    }

    private Unit updateBirthTime(Long it) {
        String formattedDate = DateUtils.formatTime(it, StringDecoder.decode("", ""));
        birthTimeText.setText(formattedDate);
        return null;
    }

    /**
     * 阳历时间dialog显示和回调
     *
     * @param types
     * @param v
     */
    private void showJnDatePicker(List<Integer> types, View v) {
        // Date-only picker for the jn panel. On confirm, onJnTimeChosen writes the formatted date
        // into jnTimeText.
        new CardDatePickerDialog.Builder(this)
                .setTitle(StringDecoder.decode("", ""))
                .showBackNow(false)
                .setDisplayType(types)
                .setOnChoose(StringDecoder.decode("", ""), this::onJnTimeChosen)
                .build().show();
    }

    /**
     * 阳历时间回调
     *
     * @param it
     */
    public Unit onJnTimeChosen(Long it) {
        // Delegates to updateJnTime, then returns null to meet the Unit signature.
        updateJnTime(it);
        return null;
    }

    private Unit updateJnTime(Long it) {
        String formattedDate = DateUtils.formatTime(it, StringDecoder.decode("", ""));
        jnTimeText.setText(formattedDate);
        return null;
    }

    private void onCancelClick(View v) {
        // Closes the screen without saving. Any picked values exist only in views and are lost.
        finish();
    }

    /**
     * 确定按钮
     *
     * @param v
     */
    private void onCompleteClick(View v) {
        // All validation, building and storing happens in submitEvent. This handler only forwards
        // the click.
        submitEvent();

    }


    private void onBackClick(View v) {
        finish();
    }

    /**
     * 操作RemindDialog
     *
     * @param onCancelable false点击外部不消失，true点击外部消失
     */
    private void showOptionDialog(Context ctx, boolean onCancelable, int type, int firstOrSecond) {
        View inflate;
        // Both layouts are searched below for the same option ids (tv_null, tv_minute5 and so on).
        // pop_repeat therefore has to provide those ids too, or the listener setup fails.
        if (type == 1) {
            inflate = View.inflate(ctx, R.layout.pop_remind, null);
        } else {
            inflate = View.inflate(ctx, R.layout.pop_repeat, null);
        }
        // A new dialog is built on each click. The option fields below are then re-pointed at this
        // dialog's views, so they always refer to the most recently opened dialog.
        AlertDialog dialog = new AlertDialog.Builder(ctx, R.style.myDialog_Common).create();
        //点击外部位置dialog是否消失
        dialog.setCanceledOnTouchOutside(onCancelable);
        //点击返回键dialog是否消失
        dialog.setCancelable(onCancelable);
        dialog.setView(inflate);
        // Window sizing and gravity are applied after show(). The width becomes the full screen
        // width from ScreenUtils and the dialog sits at the bottom edge.
        dialog.show();
        //背景大小
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenWidth();

        dialog.getWindow().setAttributes(attributes);
        //设置显示的位置
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        //dialog点击监听
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        // Confirm copies the pending value into the target TextView chosen by type and
        // firstOrSecond, then dismisses.
        dialog.findViewById(R.id.tv_complete).setOnClickListener(v -> {
            confirmRemindSelection(type, firstOrSecond, dialog, v);
        });

        //时间
        noRemindOption = dialog.findViewById(R.id.tv_null);
        // These fields are shared with highlightRemindOption, which restyles all six options on
        // every tap.
        remind5MinOption = dialog.findViewById(R.id.tv_minute5);
        remind10MinOption = dialog.findViewById(R.id.tv_minute10);
        remind30MinOption = dialog.findViewById(R.id.tv_minute30);
        remind1HourOption = dialog.findViewById(R.id.tv_hour1);
        remind1DayOption = dialog.findViewById(R.id.tv_day1);

        // Each option passes type through, so one tap writes pendingRemindValue for type 1 or
        // pendingRepeatValue for any other type. The option's own displayed text becomes the
        // value.
        noRemindOption.setOnClickListener(v -> selectNoRemind(type, v));
        remind5MinOption.setOnClickListener(v -> selectRemind5Minutes(type, v));
        remind10MinOption.setOnClickListener(v -> selectRemind10Minutes(type, v));
        remind30MinOption.setOnClickListener(v -> selectRemind30Minutes(type, v));
        remind1HourOption.setOnClickListener(v -> selectRemind1Hour(type, v));
        remind1DayOption.setOnClickListener(v -> selectRemind1Day(type, v));
    }

    private void confirmRemindSelection(int type, int firstOrSecond, AlertDialog dialog, View v) {
        // Worked route: tapping jnRemindLayout gives (1, 2), so jnRemindText receives
        // pendingRemindValue. Any firstOrSecond other than 0 to 2 leaves every TextView unchanged
        // but still dismisses.
        if (type == 1) {
            if (firstOrSecond == 0) {
                dayRemindText.setText(pendingRemindValue);
            } else if (firstOrSecond == 1) {
                birthRemindText.setText(pendingRemindValue);
            } else if (firstOrSecond == 2) {
                jnRemindText.setText(pendingRemindValue);
            }
        } else {
            // Any type other than 1 is treated as the repeat dialog.
            dayRepeatText.setText(pendingRepeatValue);
        }
        dialog.dismiss();
    }

    private void selectNoRemind(int type, View v) {
        // Index 0 to 5 follows the option order: none, 5 min, 10 min, 30 min, 1 hour, 1 day. The
        // index passed here must match the option whose text is stored below.
        highlightRemindOption(0);
        if (type == 1) {
            pendingRemindValue = noRemindOption.getText().toString();
        } else {
            pendingRepeatValue = noRemindOption.getText().toString();
        }
    }

    private void selectRemind5Minutes(int type, View v) {
        highlightRemindOption(1);
        if (type == 1) {
            pendingRemindValue = remind5MinOption.getText().toString();
        } else {
            pendingRepeatValue = remind5MinOption.getText().toString();
        }
    }

    private void selectRemind10Minutes(int type, View v) {
        highlightRemindOption(2);
        if (type == 1) {
            pendingRemindValue = remind10MinOption.getText().toString();
        } else {
            pendingRepeatValue = remind10MinOption.getText().toString();
        }
    }

    private void selectRemind30Minutes(int type, View v) {
        highlightRemindOption(3);
        if (type == 1) {
            pendingRemindValue = remind30MinOption.getText().toString();
        } else {
            pendingRepeatValue = remind30MinOption.getText().toString();
        }
    }

    private void selectRemind1Hour(int type, View v) {
        highlightRemindOption(4);
        if (type == 1) {
            pendingRemindValue = remind1HourOption.getText().toString();
        } else {
            pendingRepeatValue = remind1HourOption.getText().toString();
        }
    }

    private void selectRemind1Day(int type, View v) {
        highlightRemindOption(5);
        if (type == 1) {
            pendingRemindValue = remind1DayOption.getText().toString();
        } else {
            pendingRepeatValue = remind1DayOption.getText().toString();
        }
    }

    /**
     * Exactly one of the six options gets the checked background and the other five get the
     * unchecked one. An index outside 0 to 5 changes nothing. The highlight is visual only, since
     * the stored value comes from the pending fields.
     */
    private void highlightRemindOption(int index) {
        if (index == 0) {
            noRemindOption.setBackgroundResource(R.drawable.bg_add_remind_checked);
            remind5MinOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind10MinOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind30MinOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind1HourOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind1DayOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
        } else if (index == 1) {
            noRemindOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind5MinOption.setBackgroundResource(R.drawable.bg_add_remind_checked);
            remind10MinOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind30MinOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind1HourOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind1DayOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
        } else if (index == 2) {
            noRemindOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind5MinOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind10MinOption.setBackgroundResource(R.drawable.bg_add_remind_checked);
            remind30MinOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind1HourOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind1DayOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
        } else if (index == 3) {
            noRemindOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind5MinOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind10MinOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind30MinOption.setBackgroundResource(R.drawable.bg_add_remind_checked);
            remind1HourOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind1DayOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
        } else if (index == 4) {
            noRemindOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind5MinOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind10MinOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind30MinOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind1HourOption.setBackgroundResource(R.drawable.bg_add_remind_checked);
            remind1DayOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
        } else if (index == 5) {
            noRemindOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind5MinOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind10MinOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind30MinOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind1HourOption.setBackgroundResource(R.drawable.bg_add_remind_unchecked);
            remind1DayOption.setBackgroundResource(R.drawable.bg_add_remind_checked);
        }
    }

    private void submitEvent() {
        //判断输入选择内容是否符合要求
        if (!validateInput()) {
            return;
        }

        // The database is set up lazily on first save if nothing has initialised it yet, so this
        // screen can store an event even when opened first.
        if (DatabaseHelper.getLiteOrm() == null) {
            DatabaseHelper.init(this, StringDecoder.decode("", ""));
        }
        // One record is filled according to typeIndex. Each branch sets a different subset of
        // fields and leaves the other type's fields unset.
        EventDataInfo eventDataInfo = new EventDataInfo();
        // Day event: title, start/end, reminder, repeat and remark are all read as the strings
        // currently displayed.
        if (typeIndex == 1) {
            eventDataInfo.setEventType(StringDecoder.decode("", ""));
            eventDataInfo.setTitle(titleEdit.getText().toString());
            eventDataInfo.setStartTime(startTimeText.getText().toString());
            eventDataInfo.setEndTime(endTimeText.getText().toString());
            eventDataInfo.setDayRemind(dayRemindText.getText().toString());
            eventDataInfo.setRepeat(dayRepeatText.getText().toString());
            eventDataInfo.setRemark(remarkEdit.getText().toString());

        } else if (typeIndex == 2) {
            // Birthday: the date comes from birthTimeText and the reminder from birthRemindText.
            // Start, end and repeat are not set.
            eventDataInfo.setEventType(StringDecoder.decode("", ""));
            eventDataInfo.setTitle(titleEdit.getText().toString());
            eventDataInfo.setBirthday(birthTimeText.getText().toString());
            eventDataInfo.setBirthRemind(birthRemindText.getText().toString());
            eventDataInfo.setRemark(remarkEdit.getText().toString());

        } else if (typeIndex == 3) {
            // Jn day: the date and reminder come from the jn TextViews. The birthday and day
            // fields are not set.
            eventDataInfo.setEventType(StringDecoder.decode("", ""));
            eventDataInfo.setTitle(titleEdit.getText().toString());
            eventDataInfo.setJnDay(jnTimeText.getText().toString());
            eventDataInfo.setJnRemind(jnRemindText.getText().toString());
            eventDataInfo.setRemark(remarkEdit.getText().toString());
        }
        // Saving happens before finish(), so the record is written while the activity is still
        // alive.
        DatabaseHelper.saveObject(eventDataInfo);
        finish();
    }

    private boolean validateInput() {
        // The title is trimmed first, so a title of only spaces counts as blank and blocks saving
        // with a toast.
        if ("".equals(titleEdit.getText().toString().trim()) || titleEdit.getText() == null) {
            ToastUtils.showLong(StringDecoder.decode("", ""));
            return false;
        }
        // After the title check, only the fields of the active type are checked. Each failed check
        // shows its own toast and returns false before anything is saved.
        if (typeIndex == 1) {
            if ("".equals(startTimeText.getText()) || startTimeText.getText() == null || "".equals(endTimeText.getText()) || endTimeText.getText() == null) {
                ToastUtils.showLong(StringDecoder.decode("", ""));
                return false;
            }
        } else if (typeIndex == 2) {
            if ("".equals(birthTimeText.getText()) || birthTimeText.getText() == null) {
                ToastUtils.showLong(StringDecoder.decode("", ""));
                return false;
            }
        } else if (typeIndex == 3) {
            if ("".equals(jnTimeText.getText()) || birthTimeText.getText() == null) {
                ToastUtils.showLong(StringDecoder.decode("", ""));
                return false;
            }
        }


        // Reaching here lets submitEvent build and save the record.
        return true;
    }

    /**
     * 设置事件类型单选联动
     */
    private void setupTypeSwitches() {
        // Default selection and panel
        dayRadio.setChecked(true);
        // Checks are set before any listener is attached, so no callback fires here. That is why
        // showTypePanel is called explicitly next.
        birthdayRadio.setChecked(false);
        jnDayRadio.setChecked(false);

        // Shows the panel for the initial typeIndex of 1.
        showTypePanel(typeIndex);

        // Checking one radio unchecks the other two. Those unchecks re-enter the other listeners
        // with isChecked false, and the guard below ignores them, so there is no loop.
        dayRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    birthdayRadio.setChecked(false);
                    jnDayRadio.setChecked(false);
                    // typeIndex is updated before the panel switch, so validateInput and
                    // submitEvent see the same type as the visible panel.
                    typeIndex = 1;
                    showTypePanel(typeIndex);
                }
            }
        });

        birthdayRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dayRadio.setChecked(false);
                    jnDayRadio.setChecked(false);
                    typeIndex = 2;
                    showTypePanel(typeIndex);
                }
            }
        });

        jnDayRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dayRadio.setChecked(false);
                    birthdayRadio.setChecked(false);
                    typeIndex = 3;
                    showTypePanel(typeIndex);
                }
            }
        });
    }

    /**
     * The parameter shadows the field of the same name. Each known index shows its two panels and
     * hides the other four, and any other value leaves visibility unchanged.
     */
    private void showTypePanel(int typeIndex) {
        if (typeIndex == 1) {
            dayLayout.setVisibility(View.VISIBLE);
            dayRemindLayout.setVisibility(View.VISIBLE);
            birthTimeLayout.setVisibility(View.GONE);
            birthRemindLayout.setVisibility(View.GONE);
            jnTimeLayout.setVisibility(View.GONE);
            jnRemindLayout.setVisibility(View.GONE);
        } else if (typeIndex == 2) {
            dayLayout.setVisibility(View.GONE);
            dayRemindLayout.setVisibility(View.GONE);
            birthTimeLayout.setVisibility(View.VISIBLE);
            birthRemindLayout.setVisibility(View.VISIBLE);
            jnTimeLayout.setVisibility(View.GONE);
            jnRemindLayout.setVisibility(View.GONE);
        } else if (typeIndex == 3) {
            dayLayout.setVisibility(View.GONE);
            dayRemindLayout.setVisibility(View.GONE);
            birthTimeLayout.setVisibility(View.GONE);
            birthRemindLayout.setVisibility(View.GONE);
            jnTimeLayout.setVisibility(View.VISIBLE);
            jnRemindLayout.setVisibility(View.VISIBLE);
        }

    }
}
