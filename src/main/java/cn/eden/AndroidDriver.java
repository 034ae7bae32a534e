package cn.eden;

import android.opengl.GLES20;

import cn.eden.sdk.AdSdk;
import cn.eden.sdk.BaiduSdk;
import cn.eden.sdk.CarrierSdk;
import cn.eden.sdk.ChannelSdk;
import cn.eden.sdk.CloudSdk;
import cn.eden.sdk.CommunitySdk;
import cn.eden.sdk.LeaderboardSdk;
import cn.eden.sdk.MiguSdk;
import cn.eden.sdk.Qihoo360Sdk;
import cn.eden.sdk.XiaomiSdk;
import cn.eden.ui.AndroidSoundDialogService;
import cn.eden.ui.AndroidToastService;

import unnamed.AdService;
import unnamed.AndroidGameApp;
import unnamed.BaiduPlatform;
import unnamed.ChannelService;
import unnamed.CloudService;
import unnamed.CommunityService;
import unnamed.DianxinSdk;
import unnamed.EffectPlayer;
import unnamed.LeaderboardService;
import unnamed.MiguService;
import unnamed.OrderTask;
import unnamed.PayManager;
import unnamed.Qihoo360Platform;
import unnamed.SoundDialogService;
import unnamed.ToastService;
import unnamed.XiaomiPlatform;

/**
 * The engine on this device: AndroidGameApp, plus the services the script events call. Sounds,
 * dialogs and toasts are the shell's own; the platform SDKs are stand-ins.
 */
public class AndroidDriver extends AndroidGameApp {

	/**
	 * The engine, which the renderer tells the screen rectangle after each surface change.
	 */
	public static AndroidDriver getDriver() {
		// getInstance returns the running app; the cast holds only while this class is that app.
		return (AndroidDriver) getInstance();
	}

	/**
	 * The screen rectangle: the GL viewport covers it.
	 */
	public void setViewport(int x, int y, int width, int height) {
		GLES20.glViewport(x, y, width, height);
	}

	/**
	 * Each getter below builds a new object on every call. A caller that wants one shared instance
	 * keeps it itself, as AdService.getInstance does.
	 */
	@Override
	public CloudService getCloudService() {
		return new CloudSdk();
	}

	@Override
	public BaiduPlatform getBaiduPlatform() {
		return new BaiduSdk();
	}

	@Override
	public XiaomiPlatform getXiaomiPlatform() {
		return new XiaomiSdk();
	}

	@Override
	public LeaderboardService getLeaderboardService() {
		return new LeaderboardSdk();
	}

	@Override
	public DianxinSdk getDianxinSdk() {
		return new CarrierSdk();
	}

	@Override
	public CommunityService getCommunityService() {
		return new CommunitySdk();
	}

	@Override
	public MiguService getMiguService() {
		return new MiguSdk();
	}

	@Override
	public ChannelService getChannelService() {
		return new ChannelSdk();
	}

	@Override
	public EffectPlayer getEffectPlayer() {
		return new AndroidEffectPlayer();
	}

	@Override
	public SoundDialogService getSoundDialogService() {
		// GameAppBase.context is set in GameAppBase.onCreate, so these services can only be built
		// after that has run.
		return new AndroidSoundDialogService(GameAppBase.context);
	}

	/**
	 * The MM purchase: the order goes to the SDK on the UI thread, and its answer to the activity's
	 * purchaseListener.
	 */
	@Override
	public PayManager getPayManager() {
		// Only the id reaches the order; body, title, subtitle and price are not passed on.
		return new PayManager() {
			@Override
			public void pay(String id, String body, String title, String subtitle, short price) {
				// pay returns once the task is handed to the UI thread; the outcome comes later
				// through purchaseListener.
				GameAppBase.context.runOnUiThread(new OrderTask(GameAppBase.context, id));
			}
		};
	}

	@Override
	public Qihoo360Platform getQihoo360Platform() {
		return new Qihoo360Sdk();
	}

	@Override
	public AdService getAdService() {
		return new AdSdk();
	}

	@Override
	public ToastService getToastService() {
		return new AndroidToastService(GameAppBase.context);
	}
}
