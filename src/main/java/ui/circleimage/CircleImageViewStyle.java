/*
 * Constant table for circle image styling: CircleImageView holds four attribute ids, and each
 * index constant names the slot of one attribute (border color, border overlay, border width or
 * background color).
 */
package ui.circleimage;

public final class CircleImageViewStyle {

    // attribute ids, indexed by the constants below
    public static final int[] CircleImageView = {
            2130903188,
            2130903189,
            2130903190,
            2130903191
    };

    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;

}
