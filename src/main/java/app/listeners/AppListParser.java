/*
 * Parses the app-list response off the main thread and fills three static lists on SkipActivity.
 * The top-level "data" array is read by position: element 0 holds "applist", element 1 "small_ad"
 * and element 2 "medium_ad". Each is mapped into its own item type. When all three parse, message
 * code 1 goes to the activity's message handler; a JSON error sends code 2 and a
 * NullPointerException sends code 3.
 */
package app.listeners;

import com.belvavik.facewrapphotoeditor.activity.SkipActivity;

import app.photo.editor.models.AdItem;
import app.photo.editor.models.AdItem2;
import app.photo.editor.models.CategoryItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListParser implements Runnable {

    /**
     * Only its activity is used, both for the package-name filter and to reach the message
     * handler.
     */
    public final AppListResponseListener parent;
    public final String json;

    public AppListParser(AppListResponseListener parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // A missing "data" key or a root that is not an object throws JSONException and goes
            // straight to the code-2 branch.
            JSONArray dataArray = new JSONObject(json).getJSONArray("data");


            JSONArray serviceList = dataArray.getJSONObject(0).getJSONArray("applist");
            for (int i = 0; i < serviceList.length(); i++) {
                JSONObject object = serviceList.getJSONObject(i);
                String app_name = object.getString("app_name");
                String app_icon = object.getString("app_icon");
                String app_package = object.getString("app_package");
                String app_desc = object.getString("app_description");
                AdItem item = new AdItem();
                item.name = app_name;
                item.icon = app_icon;
                item.appPackage = app_package;
                // contains is a substring test: with this app's package com.example.edit, entries
                // for com.example.edit and com.example.edit.pro are both dropped. Kept items are
                // appended, so whatever the static list already held remains.
                if(!app_package.contains(parent.activity.getPackageName()))
                    SkipActivity.serviceItems.add(item);
            }

            // A failure from here on leaves the applist items already added in place, because
            // nothing is removed before the code-2 message.
            JSONArray smallAdList =dataArray.getJSONObject(1).getJSONArray("small_ad");
            for (int i = 0; i < smallAdList.length(); i++) {
                JSONObject object = smallAdList.getJSONObject(i);
                String title = object.getString("title");
                String icon = object.getString("icon");
                String description = object.getString("description");
                String app_package = object.getString("app_package");
                String button = object.getString("button");

                AdItem2 item = new AdItem2();
                item.title = title;
                item.iconUrl = icon;
                item.description = description;
                item.packageName = app_package;
                item.buttonText = button;

                if(!app_package.contains(parent.activity.getPackageName()))
                    SkipActivity.adItems.add(item);
            }

            JSONArray midAdList =dataArray.getJSONObject(2).getJSONArray("medium_ad");
            for (int i = 0; i < midAdList.length(); i++) {
                JSONObject object = midAdList.getJSONObject(i);
                String title = object.getString("title");
                String icon = object.getString("icon");
                String description = object.getString("description");
                String app_package = object.getString("app_package");
                String button = object.getString("button");
                // Unlike small_ad entries, each medium_ad entry also needs "banner"; if it is
                // missing, the parse stops with code 2.
                String banner = object.getString("banner");

                CategoryItem item = new CategoryItem();
                item.title = title;
                item.iconUrl = icon;
                item.description = description;
                item.packageName = app_package;
                item.buttonText = button;
                item.bannerUrl = banner;

                if(!app_package.contains(parent.activity.getPackageName()))
                    SkipActivity.categoryItems.add(item);
            }

            // Code 1 is the one AppListHandler.handleMessage acts on, after which it reads
            // serviceItems.
            SkipActivity.getMessageHandler(parent.activity)
                    .sendEmptyMessage(1);

        } catch (JSONException ex) {
            SkipActivity.getMessageHandler(parent.activity)
                    .sendEmptyMessage(2);
            ex.printStackTrace();
        }catch(NullPointerException n)
        {
            // Code 3 keeps a NullPointerException during parsing apart from malformed JSON.
            SkipActivity.getMessageHandler(parent.activity).sendEmptyMessage(3);
            n.printStackTrace();
        }
    }

}
