/*
 * Week row for a calendar view library that draws circles and centred day numbers. onPreviewHook
 * sets the circle radius and switches the scheme paint to stroke, and the draw callbacks read
 * both. Days with a scheme get an outlined circle and the selected day a circle in mSelectedPaint.
 * Each day number sits at the cell centre and baseline, with its paint chosen by selection, then
 * scheme, then current-day state.
 */
package com.bravebex.dymyjjl.module.period;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class MyWeekView extends WeekView {
    /**
     * 点击选中的圆的半径
     */
    public int radius;

    public MyWeekView(Context context) {
        super(context);
    }

    @Override
    public final void onPreviewHook() {
        // Integer division runs before the multiply: for a 90x74 cell, min is 74, 74/5 is 14 and
        // times 2 gives 28, where 74*2/5 would give 29.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Stroke style makes scheme circles outlines rather than filled discs.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int left) {
        // Horizontal centre of the cell starting at left; an odd width rounds down, e.g. 45 gives
        // left+22.
        int cx = left + mItemWidth / 2;
        // No top offset is added: y is half the cell height, e.g. 70 gives 35.
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, mSchemePaint);
    }

    @Override
    public final boolean onDrawSelected(Canvas canvas, int x) {
        // Same centre as the scheme circle, so both circles line up on a day.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, mSelectedPaint);
        return false;
    }

    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float top = mTextBaseLine;
        // A selected day ignores hasScheme and the current-day state; every branch draws at the
        // same baseline.
        if (isSelected){
            canvas.drawText(String.valueOf(calendar.getDay()),cx,top,mSelectTextPaint);
        }else {
            // For an unselected day the current day always uses mCurDayTextPaint, whether or not
            // it has a scheme.
            if (hasScheme){
                //日期有日程安排
                canvas.drawText(String.valueOf(calendar.getDay()),cx,top,calendar.isCurrentDay()? mCurDayTextPaint: mSchemeTextPaint);
            }else {
                //日期没有日程安排
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
            }
        }
    }
}
