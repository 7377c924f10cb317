/*
 * Holds one shared random source for ranged picks, and reads back the saved promoted-app list.
 */
package app.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import app.photo.editor.models.AdItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Random;

public class RandomUtils {

    private static final Random random = new Random();

    /**
     * A number from min to max, both included.
     */
    public static int randomBetween(int min, int max) {
        // With min 3 and max 5, nextInt(3) gives 0 to 2, so the result is 3 to 5. max must not be
        // below min, and max - min + 1 must fit in an int.
        return min + random.nextInt(max - min + 1);
    }

    /**
     * The list that AppListHandler saved as JSON under key in the default preferences, or null
     * when nothing was saved.
     */
    public static ArrayList<AdItem> getAdList(Context context, String key) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<AdItem>>() {}.getType());
    }
}
