/*
 * Abstract receiver for permission results: subclasses must supply the granted and denied
 * callbacks. By default, showNeverAskAgain only logs the permissions when
 * PermissionRequester.loggingEnabled is set, and returns false.
 */
package permissions.handler;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

	abstract public void onPermissionsGranted();

	abstract public void onPermissionsDenied(Context context, ArrayList<String> permissions);

	public boolean showNeverAskAgain(Context context, ArrayList<String> permissions) {
		if (PermissionRequester.loggingEnabled) {
			StringBuilder builder = new StringBuilder("Set not to ask again:");
			for (String permission : permissions) {
				builder.append(" ");
				builder.append(permission);
			}
			PermissionRequester.log(builder.toString());
		}
		return false;
	}

}
