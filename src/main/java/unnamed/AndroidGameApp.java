/*
 * Supplies the Android implementations behind the engine's service getters. Each getter that
 * returns an object builds a new instance on every call, and many of them are passed the shared
 * GameAppBase.context. The remaining getters return null, so callers get null for those services.
 * The create*Data methods wrap fresh buffers of the requested size, and writeBytes decodes an ETC1
 * stream into a GlTexture. markStopped, exit, closeGame and launchGame set or clear two flags:
 * stopped on GameAppBase.app and finishing on GameAppBase.gameView.
 */
package unnamed;

import android.opengl.ETC1Util;
import android.opengl.GLES11Ext;

import cn.eden.GameAppBase;
import cn.eden.ui.AndroidCountTime;
import cn.eden.ui.AndroidLoadingBar;

import com.badlogic.gdx.backends.android.AndroidGL20;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class AndroidGameApp extends GraphicsContext {

	@Override
	public CloudService getCloudService() {
		// Returns null, as several other service getters below do, so callers must handle a
		// missing service.
		return null;
	}

	@Override
	public BaiduPlatform getBaiduPlatform() {
		return null;
	}

	@Override
	public XiaomiPlatform getXiaomiPlatform() {
		return null;
	}

	@Override
	public TaskScheduler getTaskScheduler() {
		 // Nothing is cached: each call gives a separate scheduler, so a caller that needs one
		 // shared instance has to keep the returned object.
		 return new Runner();
	}

	@Override
	public TimerView getTimerView() {
		return new AndroidCountTime(); 
	}

	@Override
	public ShareService getShareService() {
		return null;
	}

	@Override
	public LeaderboardService getLeaderboardService() {
		return null;
	}

	@Override
	public DianxinSdk getDianxinSdk() {
		return null;
	}

	@Override
	public ByteData createByteData(int size) { 
		return new ByteBufferData(size);
	}

	@Override
	public void writeBytes(GlTexture texture, byte[] data, int offset, int length) {  
		try {
			// createTexture reads the given slice of data. If it throws an IOException, the trace
			// is printed and no field of texture has been set yet.
			ETC1Util.ETC1Texture etex = ETC1Util
					.createTexture(new ByteArrayInputStream(data, offset, length));
			texture.width = etex.getWidth();
			// height is half the encoded height and paddedHeight keeps the full value. A 256x512
			// ETC1 image gives width 256, height 256 and paddedHeight 512; an odd height such as
			// 513 gives height 256.
			texture.height = etex.getHeight() >> 1;
			texture.paddedHeight = etex.getHeight();
			// The decoded payload is wrapped in a new buffer and uploaded with the OES ETC1 RGB8
			// format constant.
			texture.uploadCompressedPixels(new ByteBufferData(etex.getData()),
					GLES11Ext.GL_ETC1_RGB8_OES); 
		} catch (IOException e) { e.printStackTrace(); }  
	}

	@Override
	public Font getFont() {
		return new AndroidFont(); 
	}  

	@Override
	public ShortData createShortData(int size) { 
		return new ShortBufferData(size); 
	} 

	@Override
	public FileStorage getFileStorage() {  
		return new AndroidFileStorage(GameAppBase.context); 
	}

	@Override
	public IntData createIntData(int size) {
		return new IntBufferData(size);
	}

	@Override
	public Logger getLogger() { 
		return new AndroidLogger();
	}

	@Override
	public FloatData createFloatData(int size) { 
		return new FloatBufferData(size);  
	} 
 
	@Override
	public NetworkClient getNetworkClient() {
		return new NetworkClientImpl(GameAppBase.context); 
	} 
 
	@Override
	public SensorSource getSensorSource() {
		return new AndroidSensorSource(GameAppBase.context); 
	}   
  
	@Override
	public SoundManager getSoundManager() {
		return new AndroidSoundManager(GameAppBase.context);  
	}
 
	@Override
	public Platform getPlatform() {
		return new AndroidPlatform(GameAppBase.context); 
	}   
  
	@Override
	public PhoneService getPhoneService() {
		return new PhoneServiceImpl(GameAppBase.context); 
	}
 
	@Override
	public RewardService getRewardService() {
		return null;
	}     
  
	@Override
	public CommunityService getCommunityService() {
		return null;  
	}
  
	@Override
	public StatsService getStatsService() {
		return null;
	}
 
	@Override
	public MiguService getMiguService() {
		return null;
	}
 
	@Override
	public ChannelService getChannelService() {
		return null;
	}

	@Override
	public EffectPlayer getEffectPlayer() {
		return null;
	}
 
	@Override
	public Resource getResource() {
		return new SocketResource(GameAppBase.context);
	}
 
	@Override
	public SoundDialogService getSoundDialogService() {
		return null;
	}
 
	@Override
	public PayManager getPayManager() {
		return null;
	}  
	
	@Override
	public Qihoo360Platform getQihoo360Platform() {
		return null;
	} 
 
	@Override
	public AdService getAdService() {
		return null;
	}

	@Override
	public ParticleFactory getParticleFactory() {
		return new ParticleFactoryImpl(GameAppBase.context);
	}

	@Override
	public EventLogger getEventLogger() {
		return new UmengEventLogger(GameAppBase.context);  
	}  

	@Override
	public ToastService getToastService() {
		return null;
	} 
 
	/**
	 * Sets the shared app's stopped flag; launchGame clears it.
	 */
	@Override
	public void markStopped() {  
		GameAppBase.app.stopped = true; 
	} 

	/**
	 * Ends the game: it is marked stopped and the view finishes the activity after this frame.
	 */
	@Override
	public void exit() {
		// markStopped runs first through virtual dispatch, so an override of it also takes effect
		// on exit and closeGame.
		markStopped();
		GameAppBase.gameView.finishing = true;
	}

	@Override
	public void closeGame() {
		// Delegates to exit, so closing sets the same two flags and changes to exit change this
		// too.
		exit();
	}

	/**
	 * The game runs on: an end asked for in this frame is called off.
	 */
	@Override
	public void launchGame() {
		// Clears both flags that exit sets, on the same two objects, so calling this after exit
		// fully undoes it.
		GameAppBase.app.stopped = false;
		GameAppBase.gameView.finishing = false;
	}

	@Override
	public GLInterface getGLInterface() {
		// Builds a new adapter around a new libGDX AndroidGL20 on each call.
		return new AndroidGlAdapter(new AndroidGL20());
	}

	@Override
	public LoadingBarView getLoadingBarView() {
		return new AndroidLoadingBar(GameAppBase.context);
	}
}
