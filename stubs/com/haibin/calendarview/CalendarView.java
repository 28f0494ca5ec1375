/*
 * Stand-in for the calendar library's month view (com.haibin.calendarview, not served): shows one
 * month as six rows of the week view class named by app:week_view, marks the days of the scheme
 * map, selects a tapped day and moves a month on a horizontal swipe, telling its listeners.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range and never calls onCalendarOutOfRange; the library calls it
         * when a day outside the range given to setRange is tapped.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final String weekViewClass;
    private final Calendar today;
    private Calendar selected;
    private int year;
    private int month;
    private Map<String, Calendar> schemes = Collections.emptyMap();
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnCalendarSelectListener calendarSelectListener;
    private float downX;
    private float downY;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        // Here every month row is built from the app:week_view class, while the library draws its
        // month grid with the class named by app:month_view.
        weekViewClass = a.getString(R.styleable.CalendarView_week_view);
        a.recycle();
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now);
        selected = today;
        year = today.getYear();
        month = today.getMonth();
        showMonth();
    }

    private static Calendar day(java.util.Calendar c) {
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    public int getCurYear() { return today.getYear(); }

    public int getCurMonth() { return today.getMonth(); }

    public int getCurDay() { return today.getDay(); }

    public int getShownYear() { return year; }

    public int getShownMonth() { return month; }

    public Map<String, Calendar> getSchemeDate() { return schemes; }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthChangeListener = listener; }

    public void setOnYearChangeListener(OnYearChangeListener listener) { yearChangeListener = listener; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { calendarSelectListener = listener; }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        markDays();
    }

    private void markDays() {
        for (int i = 0; i < getChildCount(); i++) {
            WeekView week = (WeekView) getChildAt(i);
            for (Calendar day : week.days) {
                Calendar marked = schemes.get(day.toString());
                day.setScheme(marked == null ? "" : marked.getScheme());
            }
            week.invalidate();
        }
    }

    boolean isSelected(Calendar day) {
        return day.toString().equals(selected.toString());
    }

    void select(Calendar day) {
        selected = day;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).invalidate();
        if (calendarSelectListener != null) calendarSelectListener.onCalendarSelect(day, true);
    }

    private void showMonth() {
        removeAllViews();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Weeks always start on Sunday in this stub; the library defaults to Sunday but lets
        // app:week_start change it.
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        int rowHeight = (int) (48 * getResources().getDisplayMetrics().density);
        for (int row = 0; row < 6; row++) {
            WeekView week;
            try {
                week = (WeekView) Class.forName(weekViewClass).getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("week_view " + weekViewClass, e);
            }
            week.calendarView = this;
            for (int i = 0; i < 7; i++, c.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
                Calendar day = day(c);
                day.setCurrentMonth(day.getMonth() == month);
                day.setCurrentDay(day.toString().equals(today.toString()));
                week.days.add(day);
            }
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
        markDays();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                moveMonth(dx < 0 ? 1 : -1);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void moveMonth(int delta) {
        int oldYear = year;
        month += delta;
        if (month > 12) {
            month = 1;
            year++;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        showMonth();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
        if (year != oldYear && yearChangeListener != null) yearChangeListener.onYearChange(year);
    }
}
