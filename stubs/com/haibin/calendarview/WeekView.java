/*
 * Stand-in for the calendar library's week row (com.haibin.calendarview, not served): one row of
 * seven days drawn through the hooks a subclass overrides, with the cell size, text baseline and
 * paints it sets up. A tap selects the day under it.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class WeekView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected final Paint mSchemePaint = paint(0xFFF06292);
    protected final Paint mSelectedPaint = paint(0xFFE91E63);
    protected final Paint mSchemeTextPaint = paint(0xFFE91E63);
    protected final Paint mCurMonthTextPaint = paint(0xFF333333);
    protected final Paint mSelectTextPaint = paint(Color.WHITE);
    protected final Paint mCurDayTextPaint = paint(0xFF1E88E5);

    final List<Calendar> days = new ArrayList<>();
    CalendarView calendarView;

    public WeekView(Context context) {
        super(context);
        float textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mSchemeTextPaint, mCurMonthTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(textSize);
            p.setTextAlign(Paint.Align.CENTER);
        }
        mSchemePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    private static Paint paint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        return p;
    }

    /** Called once the cell size is known. */
    public void onPreviewHook() {
    }

    /** Draws the mark of a day that has a scheme. */
    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    /** Draws the selection; returns whether the scheme mark is drawn over it. */
    public abstract boolean onDrawSelected(Canvas canvas, int x);

    /** Draws the day's text. */
    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        mItemHeight = h;
        mTextBaseLine = mItemHeight / 2f - (mCurMonthTextPaint.ascent() + mCurMonthTextPaint.descent()) / 2;
        onPreviewHook();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int index = 0; index < days.size(); index++) {
            Calendar day = days.get(index);
            int left = index * mItemWidth;
            boolean hasScheme = !day.getScheme().isEmpty();
            boolean isSelected = calendarView.isSelected(day);
            if (isSelected ? onDrawSelected(canvas, left) && hasScheme : hasScheme) {
                onDrawScheme(canvas, day, left);
            }
            onDrawText(canvas, day, left, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            calendarView.select(days.get(Math.min(days.size() - 1, Math.max(0, (int) (event.getX() / mItemWidth)))));
            performClick();
        }
        return true;
    }
}
