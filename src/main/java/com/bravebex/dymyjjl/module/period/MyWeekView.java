package com.bravebex.dymyjjl.module.period;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * Week row that draws circles and day numbers centred in each cell.
 */
public class MyWeekView extends WeekView {
    /**
     * 点击选中的圆的半径
     */
    public int radius;

    public MyWeekView(Context context) {
        super(context);
    }

    @Override
    public final void e() {
        // Divides before multiplying, so the radius is truncated. For example, min 80 gives 80/5*2
        // = 32, and min 12 gives 2*2 = 4 rather than 4.8.
        radius = Math.min(G, F) / 5 * 2;
        x.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void g(Canvas canvas, Calendar calendar, int left) {
        // Horizontal centre of the cell starting at left; an odd G rounds down, e.g. G=45 gives
        // left+22.
        int cx = left + G / 2;
        int cy = F / 2;
        canvas.drawCircle(cx, cy, radius, x);
    }

    @Override
    public final boolean h(Canvas canvas, int x) {
        int cx = x + G / 2;
        int cy = F / 2;
        canvas.drawCircle(cx, cy, radius, y);
        return false;
    }

    @Override
    public final void i(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + G / 2;
        float top = H;
        // A selected day ignores hasScheme and the current-day state; every branch draws at the
        // same baseline H.
        if (isSelected){
            canvas.drawText(String.valueOf(calendar.getDay()),cx,top,A);
        }else {
            if (hasScheme){
                //日期有日程安排
                canvas.drawText(String.valueOf(calendar.getDay()),cx,top,calendar.isCurrentDay()? B: calendar.isCurrentMonth()?z:z);
            }else {
                //日期没有日程安排
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? B : calendar.isCurrentMonth() ? r : r);
            }
        }
    }
}
