/*
 * Stand-in for QMUI's web view (QMUI is not served on Maven Central): needsSafeAreaInsets tells
 * whether the page is to keep clear of the system bars; setSafeAreaInsets(view, rect) hands it the
 * safe-area insets, in dp.
 */
package com.qmuiteam.qmui.widget.webview;

import android.content.Context;
import android.graphics.Rect;
import android.webkit.WebView;

public class QMUIWebView extends WebView {
    public boolean needsSafeAreaInsets;
    public final Rect safeAreaInsets = new Rect();

    public QMUIWebView(Context context) {
        super(context);
    }

    public static void setSafeAreaInsets(QMUIWebView view, Rect insets) {
        view.safeAreaInsets.set(insets);
    }
}
