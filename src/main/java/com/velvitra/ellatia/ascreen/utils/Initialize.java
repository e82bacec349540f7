/*
 * Sets up app-wide services through one shared instance. easyHttp installs the global EasyHttp
 * configuration: an interceptor that applies outTime to each call, a per-request timestamp header,
 * fixed global headers, and the token read from storage. huoShan creates a video cache folder and
 * initializes the video SDK environment with that cache and a license callback. The interceptor
 * reads outTime on every request, so resetOutTime changes later requests without rebuilding the
 * client. The Authorization header is read from storage once, at the end of easyHttp, so a token
 * stored later needs another easyHttp call.
 */
package com.velvitra.ellatia.ascreen.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;
import com.velvitra.ellatia.http.model.RequestHandler;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.pandora.common.env.Env;
import com.pandora.common.env.config.Config;
import com.pandora.common.env.config.VodConfig;
import com.pandora.ttlicense2.LicenseManager;
import com.ss.ttvideoengine.TTVideoEngine;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class Initialize {

  /**
   * Created eagerly; getInitialize returns this same object on every call, so the volatile outTime
   * is shared by every caller and thread.
   */
  private static final Initialize INSTANCE = new Initialize();

  /** Timeout in ms of every request (connect, read and write); resetOutTime changes it. */
  private volatile int outTime = 10 * 1000;

  public static Initialize getInitialize() {
    return INSTANCE;
  }

  /** Sets the timeout that the requests sent from now on use. */
  public void resetOutTime(int outTimeMs) {
    outTime = outTimeMs;
  }
  
  public void easyHttp(Application application,Context context){
    ReleaseServer server=new ReleaseServer();
    // The interceptor reads outTime when each call runs rather than fixing it in the builder. For
    // example, after resetOutTime(5000) the next call gets 5000 ms for its connect, read and write
    // timeouts. A failed request is retried once, 2000 ms later.
    EasyConfig.with(new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.withConnectTimeout(INSTANCE.outTime, TimeUnit.MILLISECONDS)
                .withReadTimeout(INSTANCE.outTime, TimeUnit.MILLISECONDS)
                .withWriteTimeout(INSTANCE.outTime, TimeUnit.MILLISECONDS)
                .proceed(chain.request()))
            .build())
        // 设置服务器配置
        .setServer(server)
        // 设置请求处理策略
        .setHandler(new RequestHandler(application,context))
        // 设置请求参数拦截器
        .setInterceptor(new IRequestInterceptor() {
          // Runs for each request, so every request carries its own send time in milliseconds.
          @Override
          public void interceptArguments(HttpRequest<?> httpRequest, HttpParams params, HttpHeaders headers) {
            //设置time头部
            headers.put("timestamp", String.valueOf(System.currentTimeMillis()));
          }
        })
        .setRetryCount(1)
        .setRetryTime(2000)
        // 添加全局请求头
        .addHeader("os", "1")
        .addHeader("version","1.7.11")
        .addHeader("channel","02")
        // 启用配置
        .into();
  
    //添加Token到全局请求头
    EasyConfig.getInstance().addHeader("Authorization", (String) SPUtil.get(context, "token", ""));
  }
  
  /**
   * Passed to Config in huoShan. Each license outcome is only logged. String.valueOf turns a null
   * exception message into "null", because Log rejects a null message.
   */
  LicenseManager.Callback mLicenseCallback = new LicenseManager.Callback(){
  
    @Override
    public void onLicenseLoadSuccess(String vid, String licenseId) {
      Log.i("licenseId1",licenseId);
    }
  
    @Override
    public void onLicenseLoadError(String vid, Exception e, boolean isDowngrade) {
      Log.i("licenseId2",String.valueOf(e.getMessage()));
    }
  
    @Override
    public void onLicenseLoadRetry(String vid) {
      Log.i("licenseId3",vid);
    }
  
    @Override
    public void onLicenseUpdateSuccess(String vid, String licenseId) {
      Log.i("licenseId4",licenseId);
    }
  
    @Override
    public void onLicenseUpdateError(String vid, Exception e, boolean isDowngrade) {
      Log.i("licenseId5",String.valueOf(e.getMessage()));
    }
  
    @Override
    public void onLicenseUpdateRetry(String vid) {
    
    }
  };
  
  /**
   * The folder is created before VodConfig is built, so the configured cache path exists. mkdirs
   * also creates any missing parent folders.
   */
  public void huoShan(Context context){
    //缓存视频地址夹
    File file = new File(context.getCacheDir(), "video_cache");
    if (!file.exists()){
      //创建缓存文件夹
      file.mkdirs();
    }
    // 缓存大小设置为300M
    final int M = 1024 * 1024;
    // The cache cap is 300 * 1024 * 1024 = 314,572,800 bytes.
    VodConfig.Builder vodBuilder = new VodConfig.Builder(context)
        // 设置缓存路径
        .setCacheDirPath(file.getAbsolutePath())
        .setMaxCacheSize(300 * M);
  
    Config config = new Config.Builder()
        // 设置 application context
        .setApplicationContext(context)
        // 申请的分配的 APPID
        .setAppID("YOUR_APP_ID")
        // 用来标识 APP 的名字和版本号
        .setAppName("sampleapp")
        .setAppVersion("1.0")
        // 设置渠道名，用于标识下载来源
        .setAppChannel("xiaomi")
        // License 文件存放路径
        .setLicenseUri("assets:///license/YOUR_LICENSE_FILE.lic")
        // 设置 license 校验结果回调
        .setLicenseCallback(mLicenseCallback)
        .setVodConfig(vodBuilder.build())
        .build();
    // Env.init takes the finished config, so the cache settings and the license callback must be
    // built before this call.
    Env.init(config);
  
    // 设置播放引擎策略
    TTVideoEngine.enableEngineStrategy(1, 0);
    TTVideoEngine.enableEngineStrategy(2, 0);
  }
}
