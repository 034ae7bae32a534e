/*
 * Stand-in for the carriers' billing SDK (DianxinSdk: China Mobile, Unicom, Telecom): nothing is
 * paid, dialled, shared or drawn.
 */
package cn.eden.sdk;

import android.util.Log;

import unnamed.DianxinSdk;

public class CarrierSdk extends DianxinSdk {
	private static final String TAG = "CarrierSdk";

	@Override
	public void pay(String name, boolean autoPay, boolean needConfirm, String title, String body, String price,
			String code, String extra, short amount, boolean sendFlag, boolean repeatable, boolean closeAfter) {
		Log.i(TAG, "pay " + name + " " + amount + ": unpaid");
	}

	@Override
	public void payback(int amount) {
		Log.i(TAG, "payback " + amount + ": unpaid");
	}

	@Override
	public void dial(String title, String button, String content, short index, boolean flagA, boolean flagB,
			boolean flagC) {
		Log.i(TAG, "dial " + title + ": none");
	}

	@Override
	public void share(String title, String content, String url, short level, boolean flagA, boolean flagB,
			boolean flagC, String imagePath, int imageId, String comment) {
		Log.i(TAG, "share " + title + ": none");
	}

	@Override
	public void setId(int id) {
		Log.i(TAG, "id " + id);
	}

	@Override
	public void reset() {
		Log.i(TAG, "reset");
	}

	@Override
	public void drawPoint(int px) {
		Log.i(TAG, "point " + px + ": none");
	}

	@Override
	public void drawLine(int x1, int y1, int x2, int y2, int width) {
		Log.i(TAG, "line: none");
	}

	@Override
	public void drawRect(int left, int top, int right, int bottom, int thickness, int color) {
		Log.i(TAG, "rect: none");
	}

	@Override
	public void playAnimation(String sprite, String anim, String extra1, String extra2, int count,
			boolean flagP, boolean flagQ, boolean flagN, String extra3, String extra4, boolean flagL, boolean flagM) {
		Log.i(TAG, "animation " + sprite + ": none");
	}

	@Override
	public void drawSpriteBatch(int atlasId, int spriteId, int x1, int y1, int x2, int y2, int x3, int y3,
			int x4, int y4, int x5, int y5, int alpha) {
		Log.i(TAG, "sprites " + atlasId + ": none");
	}
}
