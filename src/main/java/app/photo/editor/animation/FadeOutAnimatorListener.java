/*
 * Reuses FadeInAnimatorListener unchanged: the brush shows during the animation and hides at its
 * end.
 */
package app.photo.editor.animation;

import com.belvavik.facewrapphotoeditor.view.WarpView;

/**
 * Shows the shrinking brush circle while it animates and hides it when it is done.
 */
public class FadeOutAnimatorListener extends FadeInAnimatorListener {

    public FadeOutAnimatorListener(WarpView warpView) {
        super(warpView);
    }
}
