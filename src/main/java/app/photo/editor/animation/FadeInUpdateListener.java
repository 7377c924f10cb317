/*
 * Copies each animated value into the warp view's brushRadius and redraws, so the circle tracks
 * the animator frame by frame.
 */
package app.photo.editor.animation;

import android.animation.ValueAnimator;

import com.belvavik.facewrapphotoeditor.view.WarpView;

/**
 * Grows the brush circle with the animator's value and redraws the warp view.
 */
public class FadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final WarpView warpView;

    public FadeInUpdateListener(WarpView warpView) {
        this.warpView = warpView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce ints, as ValueAnimator.ofInt does, since the value is cast to
        // Integer.
        warpView.brushRadius = (Integer) animation.getAnimatedValue();
        warpView.invalidate();
    }
}
