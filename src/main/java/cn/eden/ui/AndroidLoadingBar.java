package cn.eden.ui;

import cn.eden.GameAppBase;

import unnamed.LoadingBarView;

/**
 * The loading bar is the activity's loading dialog: message 1 shows it, message 2 hides it.
 */
public class AndroidLoadingBar extends LoadingBarView {
	final GameAppBase activity;

	public AndroidLoadingBar(GameAppBase activity) {
		this.activity = activity;
	}

	@Override
	public void nativeSendLoadingBarMsg(byte type, int msg, String text, boolean flag) {
		// Only msg is used (1 shows, 2 hides). type, text and flag are ignored.
		activity.progress.handler.sendEmptyMessage(msg);
	}
}
