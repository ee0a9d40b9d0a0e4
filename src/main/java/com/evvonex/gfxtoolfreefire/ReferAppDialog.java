/*
 * Builds a confirm dialog offering another app. The app id is read from Firebase Remote Config
 * each time the dialog is created and is shown through the message's format argument. The positive
 * button passes the same id to Utils.openStorePage, and the negative button, with no listener,
 * only dismisses.
 */
package com.evvonex.gfxtoolfreefire;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evvonex.gfxtoolfreefire.utils.Utils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Offers the app whose id remote config holds under refer_app_id; accepting opens its store page.
 */
public class ReferAppDialog extends DialogFragment {

    /**
     * Takes no arguments, so the dialog carries no bundle state; everything it shows is read again
     * in onCreateDialog.
     */
    public static ReferAppDialog newInstance() {
        return new ReferAppDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read on every creation, so a dialog that is recreated after a configuration change shows
        // the value current at that time; it is final so the anonymous listener can capture it.
        final String referAppId = FirebaseRemoteConfig.getInstance().getString("refer_app_id");
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.refer_app_title)
                .setMessage(getString(R.string.refer_app_message, referAppId))
                .setPositiveButton(R.string.install, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached when the click arrives.
                        Utils.openStorePage(requireActivity(), referAppId);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
