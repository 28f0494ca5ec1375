/*
 * Stand-in for QMUI's notch-consuming layout (QMUI is not served on Maven Central):
 * applyNotchPadding() pads the layout clear of the display cutout of the window it is in.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class QMUINotchConsumeLayout extends FrameLayout {
    public QMUINotchConsumeLayout(Context context) {
        super(context);
    }

    public void applyNotchPadding() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this);
        DisplayCutoutCompat cutout = insets == null ? null : insets.getDisplayCutout();
        if (cutout == null) {
            setPadding(0, 0, 0, 0);
        } else {
            setPadding(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
        }
    }
}
