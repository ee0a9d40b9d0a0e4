// Working replacement for the app rating dialog library, which no registry here serves: a dialog
// with a title, a description, five stars, the note description of the chosen rating, a comment
// box and three buttons, which report to the host activity's RatingDialogListener.
package com.stepstone.apprating;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.List;

public class AppRatingDialog {

    private final Activity activity;
    private final Builder builder;
    private final RatingDialogListener listener;

    private AppRatingDialog(Activity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
        this.listener = (RatingDialogListener) activity;
    }

    public void show() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 24, 48, 0);
        addText(content, activity.getString(builder.title), builder.titleTextColor);
        addText(content, activity.getString(builder.description), builder.descriptionTextColor);

        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setRating(builder.defaultRating);
        ratingBar.getProgressDrawable().setColorFilter(color(builder.starColor), PorterDuff.Mode.SRC_ATOP);
        content.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        final TextView note = addText(content, noteFor(builder.defaultRating), builder.noteDescriptionTextColor);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                note.setText(noteFor((int) rating));
            }
        });

        final EditText comment = new EditText(activity);
        comment.setTextColor(color(builder.commentTextColor));
        comment.setBackgroundColor(color(builder.commentBackgroundColor));
        comment.setVisibility(builder.commentInputEnabled ? View.VISIBLE : View.GONE);
        content.addView(comment);

        // Unlike the library, whose dialog is a dialog fragment, this stub shows a plain
        // AlertDialog, which is not shown again after the activity is recreated.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setPositiveButton(builder.positiveButtonText, (d, which) ->
                        listener.onPositiveButtonClicked((int) ratingBar.getRating(), comment.getText().toString()))
                .setNegativeButton(builder.negativeButtonText, (d, which) -> listener.onNegativeButtonClicked())
                .setNeutralButton(builder.neutralButtonText, (d, which) -> listener.onNeutralButtonClicked())
                .setCancelable(builder.cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        dialog.getWindow().setWindowAnimations(builder.windowAnimation);
        dialog.show();
    }

    private String noteFor(int rating) {
        return rating >= 1 ? builder.noteDescriptions.get(rating - 1) : "";
    }

    private int color(int colorResId) {
        return ContextCompat.getColor(activity, colorResId);
    }

    private TextView addText(LinearLayout content, String text, int colorResId) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(color(colorResId));
        content.addView(textView);
        return textView;
    }

    public static class Builder {

        private int positiveButtonText;
        private int negativeButtonText;
        private int neutralButtonText;
        private List<String> noteDescriptions;
        private int defaultRating;
        private int title;
        private int description;
        private boolean commentInputEnabled;
        private int starColor;
        private int noteDescriptionTextColor;
        private int titleTextColor;
        private int descriptionTextColor;
        private int commentTextColor;
        private int commentBackgroundColor;
        private int windowAnimation;
        private boolean cancelable;
        private boolean canceledOnTouchOutside;

        public Builder setPositiveButtonText(int positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setNegativeButtonText(int negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setNeutralButtonText(int neutralButtonText) {
            this.neutralButtonText = neutralButtonText;
            return this;
        }

        public Builder setNoteDescriptions(List<String> noteDescriptions) {
            this.noteDescriptions = noteDescriptions;
            return this;
        }

        public Builder setDefaultRating(int defaultRating) {
            this.defaultRating = defaultRating;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(int description) {
            this.description = description;
            return this;
        }

        public Builder setCommentInputEnabled(boolean commentInputEnabled) {
            this.commentInputEnabled = commentInputEnabled;
            return this;
        }

        public Builder setStarColor(int starColor) {
            this.starColor = starColor;
            return this;
        }

        public Builder setNoteDescriptionTextColor(int noteDescriptionTextColor) {
            this.noteDescriptionTextColor = noteDescriptionTextColor;
            return this;
        }

        public Builder setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setDescriptionTextColor(int descriptionTextColor) {
            this.descriptionTextColor = descriptionTextColor;
            return this;
        }

        public Builder setCommentTextColor(int commentTextColor) {
            this.commentTextColor = commentTextColor;
            return this;
        }

        public Builder setCommentBackgroundColor(int commentBackgroundColor) {
            this.commentBackgroundColor = commentBackgroundColor;
            return this;
        }

        public Builder setWindowAnimation(int windowAnimation) {
            this.windowAnimation = windowAnimation;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public AppRatingDialog create(Activity activity) {
            return new AppRatingDialog(activity, this);
        }
    }
}
