// Working replacement for the ViewAnimator library, which no registry here serves.
package com.github.florent37.viewanimator;

public interface AnimationListener {

    interface Stop {
        void onStop();
    }
}
