/*
 * Static entry point for dialing and SMS. dialNumber and sendMessage both forward to one
 * implementation that is taken from Engine on first use and cached.
 */
package unnamed;

public abstract class PhoneService {

	public PhoneService() {

	}

	abstract public boolean dial(String phone);

	abstract public boolean sendSms(String phoneNumber, String message);

	private static PhoneService instance;

	private static PhoneService getInstance() {
		// Asks Engine only while nothing is cached.
		if (instance == null) {
			instance = Engine.getInstance().getPhoneService();
		}
		return instance;
	}

	public static boolean dialNumber(String phone) {
		return getInstance().dial(phone);
	}

	public static boolean sendMessage(String phoneNumber, String message) {
		return getInstance().sendSms(phoneNumber, message);
	}
}
