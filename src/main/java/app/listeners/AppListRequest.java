/*
 * A Volley string request that sends two form parameters through getParams: the app's package
 * name, and an MD5 hex string of a fixed code.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.belvavik.facewrapphotoeditor.activity.SkipActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class AppListRequest extends StringRequest {

    public final SkipActivity activity;

    public AppListRequest(SkipActivity activity,
            int method,
            String url,
            Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        // This stays empty if MD5 is unavailable, and the request then sends an empty code.
        String md5password = "";
        HashMap<String, String> params = new HashMap<>();
        params.put("package", this.activity.getPackageName());
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update("API_CODE_PLACEHOLDER".getBytes());

            byte[] bytes = md.digest();
            StringBuffer sb = new StringBuffer();
            for (byte b : bytes) {
                // Each byte becomes hex without zero padding, so 0x0A gives "a" rather than "0a",
                // and the result can be shorter than 32 characters.
                sb.append(Integer.toHexString(b & 0xFF));
            }
            md5password = sb.toString();

        } catch (NoSuchAlgorithmException 
                e) {
            e.printStackTrace();
        }

        params.put("code", md5password);
        return params;
    }
}
