// Working replacement for the app rating dialog library, which no registry here serves: the host
// activity implements this to hear the dialog's buttons.
package com.stepstone.apprating.listener;

public interface RatingDialogListener {
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
