/*
 * Plain holder of a larger promoted-app entry, which adds a banner address.
 */
package app.photo.editor.models;

/**
 * One medium_ad entry of the promo server's reply.
 */
public class CategoryItem {
    public String title;
    public String iconUrl;
    public String description;
    public String packageName;
    public String buttonText;
    public String bannerUrl;
}
