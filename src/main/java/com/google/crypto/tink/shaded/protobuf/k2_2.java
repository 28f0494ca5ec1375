package com.google.crypto.tink.shaded.protobuf;

import android.content.Context;
import android.content.Intent;

import com.bravebex.dymyjjl.module.period.SettingFragment;
import com.t058500225.base.base.FragmentAttachActivity;

/**
 * Opens the period settings screen.
 */
public final class k2_2 {
    private k2_2() {}

    /** startMainOnSave: saving opens the main screen, else it tells the open one. */
    public static void m(Context context, boolean startMainOnSave) {
        context.startActivity(new Intent(context, FragmentAttachActivity.class)
                .putExtra("fragmentClass", SettingFragment.class.getName())
                .putExtra("startMainOnSave", startMainOnSave));
    }
}
