/*
 * Plain holder of a promoted app's name, icon reference and package name.
 */
package app.photo.editor.models;

/**
 * One app of the promo server's applist: AppListParser fills it, AppListHandler saves the list as
 * JSON and RandomUtils.getAdList reads it back.
 */
public class AdItem {
    public String name;
    public String icon;
    public String appPackage;
}
