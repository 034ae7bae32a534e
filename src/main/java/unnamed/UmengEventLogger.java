/*
 * EventLogger that forwards events to the MobclickAgent analytics library, using the stored
 * Activity. Begin and end events map to onEventBegin and onEventEnd. Plain, labeled and parameter
 * events map to onEvent. logEventExtended ignores its flags and logs only the id and label.
 * applyOnlineConfig looks up an online config value named by a GameData entry, splits it on "|",
 * applies the first field as a scale and uses the second field as a replacement name.
 */
package unnamed;

import android.app.Activity;
import android.os.Environment;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UmengEventLogger extends EventLogger {
	private Activity activity;
	public UmengEventLogger(Activity activity){

		this.activity  = activity;
	}
	@Override
	public void beginEvent(String eventId, String label, String attributes) {
		HashMap<String,String> attr = new HashMap<String,String>();	
		attr.put(label, attributes);
		MobclickAgent. onEventBegin(activity, eventId);
	}

	@Override
	public void endEvent(String eventId, String label, String attributes) {
		HashMap<String,String> attr = new HashMap<String,String>();	
		attr.put(label, attributes);
		MobclickAgent.onEventEnd(activity, eventId);
	}

	@Override
	public void logEvent(String eventId) {
		MobclickAgent.onEvent(activity, eventId);
	}

	/**
	 * Sends the event id with its label, as logEventWithLabel does.
	 */
	@Override
	public void logEventExtended(String eventId, String label,
			String attributes, boolean trackCountEnabled, boolean trackLabelsEnabled,
			boolean trackTimeEnabled, boolean isReal,
			boolean includeCurrentPageNameEnabled,
			boolean includeReferringPageNameEnabled, boolean includeLogLevel, boolean includeDuration,
			boolean includeTimestamp, boolean includeSessionId, int bucketNumber) {
		logEventWithLabel(eventId, label);
	}

	@Override
	public void logEventWithLabel(String eventId, String label) {
		MobclickAgent.onEvent(activity, eventId,label);
	}

	@Override
	public void logEventWithParams(String eventId, String param1Key,
			String param1Value, String param2Key, String param2Value,
			String param3Key, String param3Value, String param4Key,
			String param4Value, String param5Key, String param5Value) {
		// Only pairs whose key is non-null enter the map. For example, keys a, null and b give a
		// map of a and b. A repeated key keeps its later value.
		HashMap<String,String> map1 = new HashMap<String,String>();
		if(param1Key!=null){
			map1.put(param1Key, param1Value);
		}
		if(param2Key!=null){
			map1.put(param2Key, param2Value);
		}
		if(param3Key!=null){
			map1.put(param3Key, param3Value);
		}
		if(param4Key!=null){
			map1.put(param4Key, param4Value);
		}
		if(param5Key!=null){
			map1.put(param5Key, param5Value);
		}
	
		
		MobclickAgent. onEvent(activity, eventId, map1);
		
	}

	/**
	 * Ends the timed event, as endEvent does.
	 */
	@Override
	public void stopTimer(String eventId) {
		MobclickAgent.onEventEnd(activity, eventId);
	}
	private String storagePath = "" + Environment.getExternalStorageDirectory();
	@Override
	public void applyOnlineConfig(int index, int dataindex,int textindex) {//index为配置项的序号
		GameData gameData = GameData.getInstance();
		// For example, "1.5|Title" splits into "1.5" and "Title". split always returns at least
		// one element, so str[0] exists.
		String[] str=MobclickAgent.getConfigParams(activity, gameData.names[index]).split("\\|");
		for(int i=0;i<str.length;i++){
			System.out.println("++++++++++:"+str[i]);
		}
		// An empty first field, or one that is a single space, skips the scale update.
		if("".equals(str[0])||" ".equals(str[0])){
			
		}else{
			try {
				gameData.setScale(dataindex,Float.parseFloat(str[0]));
				System.out.println("Database:"+gameData.getPosition(dataindex));
			} catch (NumberFormatException e) {
				// A first field that is not a number leaves the scale unchanged too.
			}
		}
		// A textindex of 0 turns off the name replacement, and so does a value with no "|" in it.
		if(str.length>=2&&textindex!=0){
			System.out.println("赋值前:"+gameData.names[textindex]);
			gameData.names[textindex]=str[1];
			System.out.println("赋值后:"+gameData.names[textindex]);
		}
	}

	

}
