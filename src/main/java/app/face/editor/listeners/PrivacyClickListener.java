/*
 * On a tap, asks the system to open the privacy policy address held in the privacy_policy_url
 * string resource, in whichever app handles viewing that link.
 */
package app.face.editor.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.facewrapphotoeditor.R;
import com.belvavik.facewrapphotoeditor.activity.OptionActivity;

public class PrivacyClickListener implements View.OnClickListener {

    public final OptionActivity activity;

    public PrivacyClickListener(OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }
}
