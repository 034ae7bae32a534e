/*
 * PhoneService for Android. dial opens the system dialer with a tel: URI and returns false.
 * sendSms passes the message to an SmsSender, whose receivers are registered at construction, and
 * reports success only when the sender's status is 1.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.eden.GameAppBase;

public class PhoneServiceImpl extends PhoneService {

    public SmsSender smsSender=null;
	public Context context;
	
	public PhoneServiceImpl(GameAppBase con) {
		smsSender=new SmsSender(con.getApplicationContext(), con);
		smsSender.register(con);
		this.context=con;
	}

	@Override
	public boolean dial(String phone) {
		// Trims surrounding spaces, so " 123 " becomes tel:123.
		String phoneNumber = "tel:" + phone.trim();

		Intent dial = new Intent(android.content.Intent.ACTION_DIAL, Uri
				.parse(phoneNumber));

		context.startActivity(dial);

		return false;
	}

	@Override
	public boolean sendSms(String phoneNumber, String message) {

		smsSender.send(phoneNumber, message);
		return smsSender.status==1;
	}

}
