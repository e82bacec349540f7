/*
 * Finds the device's city and province by IP and caches them in SPUtils. fetchCityByIp first
 * returns at once when a city is cached and DateUtils.isSameHourCached holds for the current user.
 * Otherwise a new thread queries the URLs in order, parses each reply by its own layout, and posts
 * the first parsed bean to a main-looper Handler, which stores both fields and calls onSuccess. If
 * every URL fails, an empty Message makes the Handler call onFailure. getCachedIpAddress reads
 * back what the Handler wrote.
 */
package com.velvitra.ellatia.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.storage.CloudPrefs;


import com.blankj.utilcode.util.LogUtils;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.bean.IpAddressBean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import com.blankj.utilcode.util.SPUtils;

public class IpLocator {
    /**
     * The order here is the order tried; the parse switch matches these exact strings, so a URL
     * edited here must be edited in its case label too.
     */
    public static String[] ipApiUrls = new String[]{
            "https://r.inews.qq.com/api/ip2city" ,
            "https://qifu-api.baidubce.com/ip/local/geo/v1/district",
            "https://www.ip.cn/api/index?ip&type=0"
    };

    public static String[] getIpApiUrls(){
        return ipApiUrls;
    }
    /**
     * Builds a new bean from the two SPUtils keys each time; fetchCityByIp tests its city for
     * emptiness to decide whether a lookup is needed.
     */
    public  static IpAddressBean getCachedIpAddress(){
        IpAddressBean ipAddressBean = new IpAddressBean();
        ipAddressBean.city = SPUtils.getInstance().getString("KEY_SP_CITY");
        ipAddressBean.province = SPUtils.getInstance().getString("KEY_SP_PROVINCE");
        return ipAddressBean;
    }
    public static void fetchCityByIp(com.velvitra.ellatia.http.response.Callback callback) {
        String userId = CloudPrefs.getString3(MyApplication.context, "userId");
        // Both must hold to skip the network: a cached city and a lookup already made this hour
        // for this userId. On this path the callback runs on the caller's thread.
        if (!TextUtils.isEmpty(getCachedIpAddress().city) && DateUtils.isSameHourCached(userId)){
            LogUtils.d("获取到的ip城市:1小时内重复就不再调用");
            callback.onSuccess(true);
            return;
        }
        // Bound to the main looper, so the SPUtils writes and the callback run on the UI thread
        // after the worker posts its result.
        @SuppressLint("HandlerLeak") final Handler handle = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The all-failed message has a null obj, so on failure nothing is cached and
                // callback gets onFailure.
                if (msg.obj != null) {
                    IpAddressBean ipAddressBean = (IpAddressBean) msg.obj;
                    SPUtils.getInstance().put("KEY_SP_CITY", ipAddressBean.city);
                    SPUtils.getInstance().put("KEY_SP_PROVINCE", ipAddressBean.province);
                    LogUtils.d("获取到的ip城市:" + ipAddressBean.city);
                    if (callback != null) {
                        callback.onSuccess(true);
                    }
                } else if (callback != null) {
                    callback.onFailure(-1, "获取ip城市失败");
                }
            }
        };
        new Thread() {
            @Override
            public void run() {
                // One client is shared by all attempts in this run.
                OkHttpClient client = new OkHttpClient();
                // 遍历所有API地址进行请求
                for (String apiUrl : getIpApiUrls()) {
                    Request request = new Request.Builder()
                            .url(apiUrl)
                            .build();
                    // try-with-resources closes each response; any exception, such as a network
                    // error, non-JSON body or a missing key from getString, is printed and the
                    // next URL is tried.
                    try (Response response = client.newCall(request).execute()) {
                        if (response.isSuccessful()) {
                            // The body can be read only once, so it is kept as a string before
                            // parsing.
                            String jsonResponse = response.body().string();
                            IpAddressBean ipAddressBean = new IpAddressBean();
                            // 解析返回的JSON数据
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            Message msg = new Message();
                            // 根据不同的API返回结构调整解析逻辑
                            switch (apiUrl) {
                                case "https://qifu-api.baidubce.com/ip/local/geo/v1/district":
                                    // This reply nests the fields in a "data" object, with the
                                    // province under "prov".
                                    JSONObject dataItem = jsonObject.getJSONObject("data");
                                    ipAddressBean.city = dataItem.getString("city");
                                    ipAddressBean.province = dataItem.getString("prov");
                                    break;
                                case "https://r.inews.qq.com/api/ip2city":
                                    ipAddressBean.city = jsonObject.getString("city");
                                    ipAddressBean.province = jsonObject.getString("province");
                                    break;
                                // "A B C" gives province B and city C. With fewer than three parts
                                // the reply is skipped and the next URL is tried.
                                case "https://www.ip.cn/api/index?ip&type=0":
                                    // address 按空格分隔，依次取省份和城市
                                    String city = jsonObject.getString("address");
                                    String[] split = city.split(" ");
                                    if (split.length>2){
                                        ipAddressBean.province = split[1];
                                        ipAddressBean.city = split[2];
                                    } else {
                                        // continue here applies to the enclosing for loop, so
                                        // nothing is sent and the next URL is tried; the response
                                        // is still closed.
                                        continue;
                                    }
                                    break;
                            }
                            msg.obj = ipAddressBean;
                            handle.sendMessage(msg);
                            // A 2xx reply that was parsed ends the loop.
                            return; // 成功获取后立即返回不再尝试其他API
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 所有API都未成功时发送空消息
                handle.sendMessage(new Message());
            }
        }.start();
    }
}
