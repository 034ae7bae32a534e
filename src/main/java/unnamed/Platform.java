/*
 * Gives access to the platform singleton, fetched from the engine on the first request and cached.
 * Subclasses set the title and may override the fixed default version, device id and hardware
 * string.
 */
package unnamed;

public abstract class Platform {

    public static Platform instance = null;

    public static Platform getInstance() {
        if(instance == null) {
            instance = Engine.getInstance().getPlatform();
        }
        return instance;
    }
    
    abstract public void setTitle(String title);
	
    public int getVersion() {
        return 0;
    }
    public String getDeviceId() {
        return "00000000-0000-0000-0000-000000000000";
    }
    public String getHardwareInfo() {
        return "HUAWEI C8813;;;;A0000000000000;;000000000000000;;0000000000000000";
    }
}
