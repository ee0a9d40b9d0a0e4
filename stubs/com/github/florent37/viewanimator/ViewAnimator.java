// Working replacement for the ViewAnimator library, which no registry here serves: a chain of
// property animations, one group per animate/andAnimate with its own duration, all played
// together on an AnimatorSet; onStop runs when the whole chain has ended.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    private final List<Animator> animators = new ArrayList<>();
    private final List<Animator> group = new ArrayList<>();
    private View view;
    private AnimationListener.Stop stopListener;

    public static ViewAnimator animate(View view) {
        return new ViewAnimator().andAnimate(view);
    }

    public ViewAnimator andAnimate(View view) {
        this.view = view;
        group.clear();
        return this;
    }

    public ViewAnimator alpha(float... values) {
        return property("alpha", values);
    }

    public ViewAnimator translationY(float... values) {
        return property("translationY", values);
    }

    /** Slides the view in from its left, fading it in. */
    public ViewAnimator slideRightIn() {
        property("translationX", -view.getWidth(), 0);
        return alpha(0, 1);
    }

    public ViewAnimator duration(long millis) {
        for (Animator animator : group) {
            animator.setDuration(millis);
        }
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop stopListener) {
        this.stopListener = stopListener;
        return this;
    }

    public ViewAnimator start() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        if (stopListener != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    stopListener.onStop();
                }
            });
        }
        animatorSet.start();
        return this;
    }

    private ViewAnimator property(String name, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, name, values);
        animators.add(animator);
        group.add(animator);
        return this;
    }
}
