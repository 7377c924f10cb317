package app.photo.editor.models;

/**
 * One medium_ad entry of the promo server's reply; only counted, no field is kept.
 */
public class CategoryItem {
}
