/*
 * Supplies TtVideoPlayer instances to the generic player framework and holds two static setup
 * steps. initCacheAndLicense creates a cache folder on disk and passes it, with app identity and
 * license settings, to VideoSdk.init. enableStrategies switches on engine strategies and LRU
 * release of pre-rendered engine instances.
 */
package app.player2;

import D6.MediaCacheConfig;
import D6.SdkConfig;

import android.content.Context;

import C6.VideoSdk;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.strategy.StrategyManager;

import java.io.File;


public class PlayerFactory extends xyz.doikki.videoplayer.player.PlayerFactory<TtVideoPlayer> {

    public static PlayerFactory create() {
        return new PlayerFactory();
    }
    @Override
    public TtVideoPlayer createPlayer(Context context) {
        return new TtVideoPlayer(context);
    }

    public static void   initCacheAndLicense(Context context) {
    // The cache sits under the app's cache directory, and mkdirs runs only when the folder is
    // missing; its boolean result is not checked.
    File cacheDir = new File(context.getCacheDir(), "video_cache");
    if (!cacheDir.exists()) {
        cacheDir.mkdirs();
    }

    // 300 * 1024 * 1024 is 314,572,800 bytes, which still fits in an int.
    MediaCacheConfig.Builder cacheBuilder = new MediaCacheConfig.Builder(context)
            .setCacheDirPath(cacheDir.getAbsolutePath())  // 缓存目录
            .setMaxCacheSize(300 * 1024 * 1024);          // 最大缓存大小300MB

      // Any exception from SDK init is printed and swallowed, so callers get no signal that init
      // failed.
      try {
          VideoSdk.init(new SdkConfig.Builder().setApplicationContext(context).setAppId("YOUR_APP_ID").setAppName("demoapp").setAppVersion("1.0.0").setAppChannel("xiaomi").setLicenseUri("assets:///license/YOUR_LICENSE.lic").setCacheConfig(cacheBuilder.build()).build());
      } catch (Exception e) {
          e.printStackTrace();
      }
  }

  public static void enableStrategies() {
    TTVideoEngine.enableEngineStrategy(1, 0);
    TTVideoEngine.enableEngineStrategy(2, 0);
    StrategyManager.instance().enableReleasePreRenderEngineInstanceByLRU(true);
  }

}
