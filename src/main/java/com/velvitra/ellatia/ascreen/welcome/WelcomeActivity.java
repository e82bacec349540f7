/*
 * Startup screen. On creation, and on later resumes, it rebuilds the global EasyHttp configuration
 * and sends the startup-page request. It then either shows the agreement dialog or, if the stored
 * "UserAgreement" string is non-empty, moves to the ad screen after 1500 ms. The request
 * interceptor encrypts every POST body: a fresh 32-character random key AES-encrypts the JSON
 * parameters, and that key, Base64-encoded and then RSA-encrypted with publicKey, travels in the
 * encrypt-key header. The response callback shows the returned image and stores the image link, ad
 * unit ids and ad episode number in shared preferences for later screens.
 */
package com.velvitra.ellatia.ascreen.welcome;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.BodyRequest;
import com.hjq.http.request.HttpRequest;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.open.OpenScreenAdvertiSingActivity;
import com.velvitra.ellatia.ascreen.welcome.api.StartupPageApi;
import com.velvitra.ellatia.databinding.ActivityWelcomeBinding;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.model.RequestHandler;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.model.base.BaseActivityVB;
import com.velvitra.ellatia.model.util.EncryptUtils;
import com.velvitra.ellatia.model.util.sp.SPUtil;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * 启动页
 */
public class WelcomeActivity extends BaseActivityVB<ActivityWelcomeBinding>
    implements OnHttpListener
{
  
  /**
   * Assigned in initData. The startup response makes it visible with the loaded image, or hides it
   * when no start page is returned.
   */
  private ImageView maiMenOpenImage;
  /**
   * Holds at most one dialog, because show dismisses and drops the old one before creating
   * another.
   */
  private WelcomeAppDialog welcomeAppDialog;
  /**
   * Set true in initData so the onResume that follows creation returns early. onResume then resets
   * it, so every later resume runs the full flow.
   */
  private boolean skipNextResume;
  
  @Override
  public int initLayout() {
    return R.layout.activity_welcome;
  }
  
  @Override
  protected void initView() {
  
  }
  
  @Override
  protected void initData() {
    // Assigned before easyInitialization sends the request, because the request's callback writes
    // to this view.
    maiMenOpenImage = dataBinding.maiMengOpenImage;
    skipNextResume = true;
    easyInitialization();
    //检查是否勾选用户协议  false 没有勾选 弹出用户协议弹窗,true 自动跳转主页,可以看视频
    if (SPUtil.getSPString(MyApplication.context, "UserAgreement").length() == 0){
      //显示弹窗
      show();
      // show only creates and configures the dialog; this call is what makes it visible.
      welcomeAppDialog.show();
    }else {
      // The 1500 ms delay keeps the startup screen visible before moving on. finish removes this
      // screen so Back does not return to it, and overridePendingTransition(0, 0) turns off the
      // switch animation.
      handler.postDelayed(new Runnable() {
    
        @Override
        public void run() {
          Intent intent = new Intent(MyApplication.context, OpenScreenAdvertiSingActivity.class);
          startActivity(intent);
          overridePendingTransition(0, 0);
          finish();
        }
      }, 1500);
    }
  }
  
  /**
   * Bound to the main looper, so the delayed navigation runs on the UI thread. Field initializers
   * run at construction, so the handler exists before initData posts to it.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Repeats initData's steps on every resume except the first one after initData: it rebuilds the
   * HTTP config, sends the startup request again, and
   * either re-creates the dialog or schedules another delayed jump.
   */
  @Override
  protected void onResume() {
    super.onResume();
    Log.e("启动页","onresume");
    if (skipNextResume) {
      skipNextResume = false;
      return;
    }
  //检查是否勾选用户协议  false 没有勾选 弹出用户协议弹窗,true 自动跳转主页,可以看视频
    easyInitialization();
    if (SPUtil.getSPString(MyApplication.context, "UserAgreement").length() == 0){
      //显示弹窗
      show();
      welcomeAppDialog.show();
    }else {
      handler.postDelayed(new Runnable() {
    
        @Override
        public void run() {
          Intent intent = new Intent(MyApplication.context, OpenScreenAdvertiSingActivity.class);
          startActivity(intent);
          overridePendingTransition(0, 0);
          finish();
        }
      }, 1500);
    }
  }
  
  /**
   * Left empty. The startup response is handled in the callback built inside openInterFace.
   */
  @Override
  public void onHttpSuccess(Object result) {
  
  }
  
  @Override
  public void onHttpFail(Exception e) {
  
  }
  
  //请求启动页接口
  private void openInterFace(){
    // Logs the DNS resolver of the client that easyInitialization has just installed.
    Log.i("HTTP DNS   初始化dns", EasyConfig.getInstance().getClient().dns().toString());
    // Sent as a POST with argument "1", so the interceptor encrypts its body.
    EasyHttp.post(this)
        . api(new StartupPageApi("1"))
        .request(new HttpCallbackProxy<HttpData<StartupPageApi.DataBean>>(this) {
          @Override
          public void onHttpSuccess(HttpData<StartupPageApi.DataBean> data) {
            super.onHttpSuccess(data);
            // Any exception while reading the response, such as a null getData(), is caught and
            // logged. Keys not yet written then keep their earlier stored values.
            try {
              //判断是否有返回结果
              if (Objects.nonNull(data.getData().getStartPageVo())){
                // If startPageVo exists but imageUrl is null, the image is not shown or stored,
                // but the ad keys below are still written.
                String imageUrl = data.getData().getStartPageVo().getImageUrl();
                //判断是否为空,有图片就显示
                if (Objects.nonNull(imageUrl)){
                  maiMenOpenImage.setVisibility(View.VISIBLE);
                  Glide.with(MyApplication.context)
                      .load(imageUrl)
                      .into(maiMenOpenImage);
                  //存储启动页连接
                  SPUtil.putSPString(MyApplication.context,"OpenImage",imageUrl);
                }
                  //存储穿山甲开屏广告ID,判断是否为空
                  if (Objects.isNull(data.getData().getOpenAdVo())){
                    //存储开屏广告为空
                    SPUtil.putSPString(MyApplication.context,"PangolinsScreen","");
                  }else {
                    //保存开屏广告ID
                    SPUtil.putSPString(MyApplication.context,"PangolinsScreen",data.getData().getOpenAdVo().getAndroidAdUnitId());
                  }
                  //判断是否有剧场内广告
                  if (Objects.isNull(data.getData().getDrawAdVo())){
                    //剧场内广告为空,没有设置广告广告
                    SPUtil.putSPString(MyApplication.context,"DrawScreen","");
                    // With no draw ad, an empty id and an episode number of 0 are stored together.
                    SPUtil.putSPInt(MyApplication.context,"DrawScreenAdEpisodeNo",0);
        
                  }else {
                    //保存广告ID
                    SPUtil.putSPString(MyApplication.context,"DrawScreen",data.getData().getDrawAdVo().getAndroidAdUnitId());
                    //保存在第几集展示广告
                    SPUtil.putSPInt(MyApplication.context,"DrawScreenAdEpisodeNo",data.getData().getDrawAdVo().getAdEpisodeNo());
          
                  }
        
              }else {
                //没有启动页，隐藏图片
                maiMenOpenImage.setVisibility(View.GONE);
                //保存启动页链接为空
                SPUtil.putSPString(MyApplication.context,"OpenImage","");
                //判断是否有开屏广告
                if (Objects.isNull(data.getData().getOpenAdVo())){
                  // Same ad-key handling as the start-page branch, so the stored ad values do not
                  // depend on whether a start page was returned.
                  SPUtil.putSPString(MyApplication.context,"PangolinsScreen","");
                }else {
                  //保存开屏广告ID
                  SPUtil.putSPString(MyApplication.context,"PangolinsScreen",data.getData().getOpenAdVo().getAndroidAdUnitId());
                }
                //判断是否有剧场内广告
                if (Objects.isNull(data.getData().getDrawAdVo())){
                  //剧场内广告为空,没有设置广告广告
                  SPUtil.putSPString(MyApplication.context,"DrawScreen","");
                  SPUtil.putSPInt(MyApplication.context,"DrawScreenAdEpisodeNo",0);
                }else {
                  //保存剧场内广告ID
                  SPUtil.putSPString(MyApplication.context,"DrawScreen",data.getData().getDrawAdVo().getAndroidAdUnitId());
                  //保存在第几集展示广告
                  SPUtil.putSPInt(MyApplication.context,"DrawScreenAdEpisodeNo",data.getData().getDrawAdVo().getAdEpisodeNo());
                }
              }
            }catch (Exception e){
              // String.valueOf avoids passing a null message to Log.e.
              Log.e("启动页接口请求异常",String.valueOf(e.getMessage()));
            }
          }
        });
  }
  
  /**
   * EasyHttp配置初始化
   */
  private void easyInitialization(){
    // Each call replaces the whole global configuration with an OkHttpClient built with no custom
    // settings, the release server and this activity's request handler. It ends by sending the
    // startup request, so that request always uses the configuration just installed.
    ReleaseServer server=new ReleaseServer();
    EasyConfig.with(new OkHttpClient.Builder()
            .build())
        // 设置服务器配置
        .setServer(server)
        // 设置请求处理策略
        .setHandler(new RequestHandler(getApplication(),this))
        // 设置请求参数拦截器
        .setInterceptor(new IRequestInterceptor() {
          @Override
          public void interceptArguments(HttpRequest<?> httpRequest, HttpParams params, HttpHeaders headers) {
            // The interface's default handling runs before the timestamp and encryption steps.
            IRequestInterceptor.super.interceptArguments(httpRequest, params, headers);
            //设置time头部
            headers.put("timestamp", String.valueOf(System.currentTimeMillis()));
            //拦截参数,加密参数
            if (!StrUtil.equals("POST",httpRequest.getRequestMethod())){
              // Non-POST requests receive only the timestamp header; everything below applies to
              // POST requests only.
              return;
            }
            Log.e("全局",httpRequest.getRequestApi()+"---"+params.getParams());
            // A new key is made for each request, so no two POST bodies share an AES key. The raw
            // key appears in the request only in RSA-encrypted form, inside encrypt-key.
            String rawKey = secureRandomString(32);
            String base64Key = EncryptUtils.encryptByBase64(rawKey);
            String encryptKey = EncryptUtils.encryptByRsa(base64Key,publicKey);
            headers.put("Content-Type", "application/json");
            headers.put("encrypt-key", encryptKey);
            // 类型转换成Post请求对象
            BodyRequest<?> postRequest = (BodyRequest<?>) httpRequest;
            // The parameter map is serialized to JSON and then AES-encrypted with the raw key, not
            // with its Base64 form.
            String encryptBody = EncryptUtils.encryptByAes(JSONUtil.toJsonStr(params.getParams()), rawKey);
            Log.i("Params",  params.getParams() + "");
            // The media type is null, so the Content-Type header set above describes the body.
            // This body replaces the one that would be built from params.
            RequestBody requestBody = RequestBody.create(null, encryptBody.getBytes(StandardCharsets.UTF_8));
            postRequest.body(requestBody);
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
    
    //启动页接口请求
    openInterFace();
  }
  
 /**
  * RSA public key that encrypts the Base64 form of each request's AES key.
  */
 String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoNWP+uCFFHkf35zyg6t/eoPbT/3V79lw/tl4q2nGchcpj6hBv+dpPrDHN52qqgJs8Gihlm8PM3l7uQIS0ZhkJsaK1jZyI52HEmtLASBLBn+IxdcpH5o5/LGQpPoxaHFisrpC8GPuTqKma2dwsySu6iUqspuA22/gpWDTNVVV/TjAbF58ZR8KKHUzphzuiDTJQUcAXn5mBHc20nnWkzQTFdWpZgl7T8wdp5luQh2qkFEywEN/GnmAwAV3qw9Zwi/hJ+mcsGr59foPuYuhnrZq/JHoX0HncBlJ1TDLHQJ8DulN/xZElkgVXBC3Sz7m7myo7/nUb23h1LHEeFsjzdFjhQIDAQAB";

  /**
   * Picks length characters, each chosen by SecureRandom from RandomUtil.BASE_CHAR_NUMBER. A
   * length of 32 gives the 32-character AES key text.
   */
  private static String secureRandomString(int length) {
    SecureRandom random = new SecureRandom();
    StringBuilder sb = new StringBuilder(length);
    for (int i = 0; i < length; i++) {
      sb.append(RandomUtil.BASE_CHAR_NUMBER.charAt(random.nextInt(RandomUtil.BASE_CHAR_NUMBER.length())));
    }
    return sb.toString();
  }

  /**
   * 欢迎弹窗
   */
  private void show(){
    // Dismissing the earlier dialog first keeps repeated resumes from stacking dialogs.
    if (null != welcomeAppDialog) {
      welcomeAppDialog.dismiss();
      welcomeAppDialog = null;
    }
    welcomeAppDialog = new WelcomeAppDialog(this);
    //点击外部空白处弹窗不消失
    welcomeAppDialog.setCanceledOnTouchOutside(false);
    //点击返回键和点击外部弹窗都不消失
    welcomeAppDialog.setCancelable(false);

  }
}
