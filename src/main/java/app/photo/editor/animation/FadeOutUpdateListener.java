/*
 * Reuses FadeInUpdateListener unchanged, so the radius follows whatever values the animator runs
 * through.
 */
package app.photo.editor.animation;

import com.belvavik.facewrapphotoeditor.view.WarpView;

/**
 * Shrinks the brush circle with the animator's value, as FadeInUpdateListener grows it.
 */
public class FadeOutUpdateListener extends FadeInUpdateListener {

    public FadeOutUpdateListener(WarpView warpView) {
        super(warpView);
    }
}
