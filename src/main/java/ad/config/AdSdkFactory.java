/*
 * Builds configuration objects for the com.bytedance open ad SDK: one AdSlot per placement code
 * id, and one TTAdConfig that turns on mediation. The config's custom controller sets which device
 * data the SDK may read. All methods are static and share no state. createAdConfig calls
 * createCustomController, so each built config gets its own new controller.
 */
package ad.config;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.HashMap;
import java.util.Map;

public class AdSdkFactory {

    /**
     * Every slot uses the VERTICAL orientation and the LOAD type; only the code id changes. The mediation
     * extras give each network its own reward custom-data key.
     */
    public static AdSlot createAdSlot(String mPostId) {
        return new AdSlot.Builder()
                .setCodeId(mPostId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("pangle", "pangleRewardCustomData")
                        .setExtraObject("gdt", "gdtRewardCustomData")
                        .setExtraObject("baidu", "baiduRewardCustomData")
                        .build())
                .build();
    }

    public static TTAdConfig createAdConfig() {
        // Mediation is on and multi-process support and debug are off. The controller from
        // createCustomController is attached here, so changes to it apply to every config built by
        // this method.
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName("SampleApp")
                .useMediation(true)
                .themeStatus(1)
                .supportMultiProcess(false)
                .customController(createCustomController())
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4)
                .build();
    }

    /**
     * 创建自定义控制器
     */
    public static TTCustomController createCustomController() {
        // Each call returns a new anonymous controller. Its answers are fixed, so they do not
        // change while the app runs.
        return new TTCustomController() {
            @Override
            public String getMacAddress() {
                // Returning null gives the SDK no MAC address from this controller.
                return null;
            }

            @Override
            public boolean isCanUseWifiState() {
                // Wifi state, alist and Android ID all answer false, so the SDK is refused those
                // three.
                return false;
            }

            @Override
            public boolean alist() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public String getAndroidId() {
                // The remaining overrides hand back the superclass result, so those four answers
                // follow TTCustomController's own defaults.
                return super.getAndroidId();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public Map userPrivacyConfig(){
                // A new map is built on each call, holding the single entry "mcod" mapped to "0",
                // and goes back through the raw Map return type.
                Map<String,String> map = new HashMap<>();
                map.put("mcod", "0");
                return map;
            }
        };
    }
}
