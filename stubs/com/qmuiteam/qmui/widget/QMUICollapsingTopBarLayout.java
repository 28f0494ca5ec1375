/*
 * Stand-in for QMUI's collapsing top bar (QMUI is not served on Maven Central): lastInsets holds
 * the last system bar insets it laid itself out for.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;

public class QMUICollapsingTopBarLayout extends FrameLayout {
    public Insets lastInsets;

    public QMUICollapsingTopBarLayout(Context context) {
        super(context);
    }
}
