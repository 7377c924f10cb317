/*
 * Ties the brush circle's visibility to an animation's life: showBrush is set while the animator
 * runs and cleared at its end. The view is redrawn each time so it picks up the change.
 */
package app.photo.editor.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belvavik.facewrapphotoeditor.view.WarpView;

/**
 * Shows the brush circle while its animation runs and hides it when the animation is done.
 */
public class FadeInAnimatorListener extends AnimatorListenerAdapter {

    public final WarpView warpView;

    public FadeInAnimatorListener(WarpView warpView) {
        this.warpView = warpView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        warpView.showBrush = true;
        warpView.invalidate();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        warpView.showBrush = false;
        warpView.invalidate();
    }
}
