package com.evvonex.gfxtoolfreefire.boostgametech;

import android.content.Context;

import com.evvonex.gfxtoolfreefire.utils.PrefUtils;

/**
 * Frees memory through RAMBoosterUtil, but only while the "RAM boost" setting is on.
 */
public class RAMBooster {

    private final Context context;

    public RAMBooster(Context context) {
        this.context = context;
    }

    public void clearRAM() {
        if (PrefUtils.with(context).getRamBoost()) {
            RAMBoosterUtil.getInstance().freeMemory(context);
        }
    }
}
