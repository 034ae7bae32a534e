/*
 * Wraps an Android Context: getIconResource returns the application's icon resource id from its
 * ApplicationInfo, or 0 when the context is null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppIconProvider {
	Context context;
	PackageManager packageManager;
	public AppIconProvider(Context context) {
		this.context = context;
		packageManager = context.getPackageManager();
	}
	
	public int getIconResource() {
		if(context != null ) {
			return context.getApplicationInfo().icon;
		}
		 return 0;
	}
}
