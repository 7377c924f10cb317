/*
 * Plain holder of a small promoted-app entry's texts, icon address and package.
 */
package app.photo.editor.models;

/**
 * One small_ad entry of the promo server's reply, shown in the quit dialogs.
 */
public class AdItem2 {
    public String title;
    public String iconUrl;
    public String description;
    public String packageName;
    public String buttonText;
}
