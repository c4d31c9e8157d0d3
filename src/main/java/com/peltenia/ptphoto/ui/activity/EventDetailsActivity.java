/*
 * Shows events read from a local database in a list, opens an add screen from the list's empty
 * view and opens an edit screen for a tapped row. onCreate wires the views and stores the
 * launching intent. Each onResume then calls loadEvents, which sets up the database if needed and
 * chooses a query by a string extra of that intent. It binds the results through an adapter whose
 * bindView picks the icon and date field by event type and gets the weekday label from
 * getWeekdayName. Tapping a row runs a query keyed by that row's title text and hands the result
 * to the edit screen.
 */
package com.peltenia.ptphoto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.data.model.bean.EventDataInfo;
import com.peltenia.ptphoto.ui.adapter.ResourceListAdapter;
import com.peltenia.ptphoto.ui.adapter.ViewCache;
import com.peltenia.ptphoto.utils.DatabaseHelper;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EventDetailsActivity extends AppCompatActivity {
    private ListView eventListView; //事件ListView
    private ImageView backButton; //返回按钮
    private Intent launchIntent; //意图对象
    private List<EventDataInfo> events = new ArrayList<>(); //事件集合
    /**
     * Replaced on each row tap by the result of a query whose argument is the tapped row's title
     * text.
     */
    private List<EventDataInfo> selectedEvents = new ArrayList<>();

    /**
     * 根据日期，计算对应的星期
     * @param date 日期时间
     * @return 星期
     */
    private String getWeekdayName(String date) throws ParseException {
        // The array is indexed by Calendar.DAY_OF_WEEK minus one, so Calendar.SUNDAY (1) maps to
        // index 0 and SATURDAY (7) to index 6; for example, a Monday gives 2 - 1 = 1.
        String[] weekdays = { StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "") };
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("", ""));
        // parse throws ParseException when the text does not fit the pattern, and bindView's
        // callers catch it.
        Date newTime = simpleDateFormat.parse(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(newTime);
        int weekIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // Keeps the index at zero or above before the array lookup.
        if (weekIndex < 0) {
            weekIndex = 0;
        }
        return weekdays[weekIndex];
    }

    //数据加载
    private void loadEvents() {
        ListView lv_merge = eventListView;
        // loadEvents runs on every resume, so this check adds the empty view only once instead of
        // stacking a new one into the parent each time.
        if (lv_merge.getEmptyView() == null) {
            addEmptyView(lv_merge);
        }

        //初始化数据库
        if (DatabaseHelper.getLiteOrm() == null) {
            DatabaseHelper.init(this, StringDecoder.decode("", ""));
        }

        // If the intent lacks the extra, getStringExtra returns null, every equals test is false
        // and the code falls through to queryAll.
        if (StringDecoder.decode("", "").equals(launchIntent.getStringExtra(StringDecoder.decode("", "")))) {
            events = DatabaseHelper.queryWhere(EventDataInfo.class, StringDecoder.decode("", ""), new String[]{StringDecoder.decode("", "")});
        } else if (StringDecoder.decode("", "").equals(launchIntent.getStringExtra(StringDecoder.decode("", "")))) {
            events = DatabaseHelper.queryWhere(EventDataInfo.class, StringDecoder.decode("", ""), new String[]{StringDecoder.decode("", "")});
        } else if (StringDecoder.decode("", "").equals(launchIntent.getStringExtra(StringDecoder.decode("", "")))) {
            events = DatabaseHelper.queryWhere(EventDataInfo.class, StringDecoder.decode("", ""), new String[]{StringDecoder.decode("", "")});
        } else {
            events = DatabaseHelper.queryAll(EventDataInfo.class);
        }
        // A new adapter over the freshly queried list is built on each load, so changes made on
        // the add or edit screens show up after returning.
        ResourceListAdapter<EventDataInfo> eventsAdapter = new ResourceListAdapter<EventDataInfo>(this,
                events,
                R.layout.event_item) {
            @Override
            protected void bindView(View view, EventDataInfo event) {
                ImageView adapterView = ViewCache.findCachedView(view, R.id.iv_item);
                TextView timeView = ViewCache.findCachedView(view, R.id.tv_time);
                TextView nameView = ViewCache.findCachedView(view, R.id.tv_title);
                TextView weekView = ViewCache.findCachedView(view, R.id.tv_week);
                // An event whose type matches none of the three constants gets no icon or text set
                // by this method.
                if (StringDecoder.decode("", "").equals(event.getEventType())) {
                    adapterView.setImageResource(R.drawable.ic_item_day);
                    timeView.setText(event.getStartTime());
                    nameView.setText(event.getTitle());
                    // On a parse failure the stack trace is printed and the week label is left
                    // unchanged.
                    try {
                        weekView.setText(getWeekdayName(event.getStartTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (StringDecoder.decode("", "").equals(event.getEventType())) {
                    adapterView.setImageResource(R.drawable.ic_item_birthday);
                    timeView.setText(event.getBirthday());
                    nameView.setText(event.getTitle());
                    try {
                        weekView.setText(getWeekdayName(event.getBirthday()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (StringDecoder.decode("", "").equals(event.getEventType())) {
                    adapterView.setImageResource(R.drawable.ic_item_jnday);
                    timeView.setText(event.getJnDay());
                    nameView.setText(event.getTitle());
                    try {
                        weekView.setText(getWeekdayName(event.getJnDay()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        eventListView.setAdapter(eventsAdapter);
    }

    //返回点击事件
    private void onBackClick(View v) {
        onBackPressed();
    }

    //添加点击事件
    private void onAddClick(View v) {
        Intent add = new Intent(this, AddEventActivity.class);
        startActivity(add);
    }

    protected <T extends View> T addEmptyView(ListView listView) {
        View emptyView = View.inflate(this,R.layout.event_blank_item, null);
        // The empty view is added to the ListView's parent because setEmptyView only toggles
        // visibility, and the view must already sit in the layout; this assumes the parent is a
        // ViewGroup.
        ViewGroup viewGroup = (ViewGroup) listView.getParent();
        viewGroup.addView(emptyView);
        listView.setEmptyView(emptyView);
        emptyView.setOnClickListener(v -> onAddClick(v));
        // This is an unchecked cast, so a caller whose T does not match the inflated root view
        // gets a ClassCastException at its own assignment.
        return (T) emptyView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_DA2B2B));
        eventListView = findViewById(R.id.lv_event);
        //返回按钮点击事件
        backButton = findViewById(R.id.iv_left);
        backButton.setOnClickListener(v -> onBackClick(v));
        // Stored here so that loadEvents can read its extras; onResume always runs after onCreate,
        // so the field is set by then.
        launchIntent = getIntent();

        eventListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's displayed title, written by bindView, is the lookup key rather than
                // the position or id.
                TextView selectTitle = view.findViewById(R.id.tv_title);
                //查询点击对应的事件
                selectedEvents = DatabaseHelper.queryWhere(EventDataInfo.class, StringDecoder.decode("", ""), new String[]{
                        selectTitle.getText().toString()
                });

                Intent eventEdit = new Intent(getApplicationContext(), EventEditActivity.class);
                // The cast requires the list returned by queryWhere to be Serializable at runtime;
                // otherwise it throws ClassCastException.
                eventEdit.putExtra(StringDecoder.decode("", ""), (Serializable) selectedEvents);
                startActivity(eventEdit);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate re-queries the database each time the screen comes
        // back into view.
        loadEvents();
    }
}
