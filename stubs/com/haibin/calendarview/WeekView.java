/*
 * Stand-in for the calendar library's week row (com.haibin.calendarview, not served): one row of
 * seven days drawn through the hooks a subclass overrides. G and F are the cell width and height,
 * H the text baseline; the paints are x (scheme mark), y (selection), z (text of a marked day),
 * r (day text), A (selected day text) and B (today's text). A tap selects the day under it.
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
    protected int G;
    protected int F;
    protected float H;
    protected final Paint x = paint(0xFFF06292);
    protected final Paint y = paint(0xFFE91E63);
    protected final Paint z = paint(0xFFE91E63);
    protected final Paint r = paint(0xFF333333);
    protected final Paint A = paint(Color.WHITE);
    protected final Paint B = paint(0xFF1E88E5);

    final List<Calendar> days = new ArrayList<>();
    CalendarView calendarView;

    public WeekView(Context context) {
        super(context);
        float textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{z, r, A, B}) {
            p.setTextSize(textSize);
            p.setTextAlign(Paint.Align.CENTER);
        }
        x.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    private static Paint paint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        return p;
    }

    /** Called once the cell size is known. */
    public void e() {
    }

    /** Draws the mark of a day that has a scheme. */
    public abstract void g(Canvas canvas, Calendar calendar, int x);

    /** Draws the selection; returns whether the scheme mark is drawn over it. */
    public abstract boolean h(Canvas canvas, int x);

    /** Draws the day's text. */
    public abstract void i(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        G = w / 7;
        F = h;
        H = F / 2f - (r.ascent() + r.descent()) / 2;
        e();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int index = 0; index < days.size(); index++) {
            Calendar day = days.get(index);
            int left = index * G;
            boolean hasScheme = !day.getScheme().isEmpty();
            boolean isSelected = calendarView.isSelected(day);
            if (isSelected ? h(canvas, left) && hasScheme : hasScheme) {
                g(canvas, day, left);
            }
            i(canvas, day, left, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && G > 0) {
            calendarView.select(days.get(Math.min(days.size() - 1, Math.max(0, (int) (event.getX() / G)))));
            performClick();
        }
        return true;
    }
}
