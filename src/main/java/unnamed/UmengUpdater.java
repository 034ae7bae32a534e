/*
 * Static helper that turns off the library's log output and asks MobclickAgent to refresh its
 * online config.
 */
package unnamed;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.common.Log;

public class UmengUpdater {

	public UmengUpdater(){
		
	}

	public static void update(Activity activity) {
		//数据统计接口
    	Log.LOG = false;
		MobclickAgent.updateOnlineConfig(activity);
	}
}
