/*
 * Wraps the MdidSdkHelper identifier SDK to fetch the OAID and pass it to an OaidCallback. The
 * constructor loads the native library unless the CPU ABI contains x86. getDeviceIds then
 * initialises the certificate from an asset until that succeeds, sets a timeout, and starts the
 * SDK with this object as listener. The SDK answers through onSupport; for the failure codes
 * listed in getDeviceIds, the helper calls onSupport itself with a freshly built IdSupplierImpl so
 * that the callback still runs. onDestroy clears the callback, after which onSupport returns
 * early.
 */
package com.velvitra.ellatia.ascreen.open;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * MsaSdk的进行了封装的类。调起sdk，回调之后，传出Oaid
 */

public class DemoHelper implements IIdentifierListener {
    public static final String TAG = "DemoHelper";
    public static final String ASSET_FILE_NAME_CERT = "com.velvitra.ellatia.cert.pem";

    public static final int HELPER_VERSION_CODE = 20230516;

    private boolean isCertInit = false; //标记cert证书是否初始化
    private boolean isArchSupport = false; //标记架构是否支持
    /**
     * Static, so every instance shares it. Both timing fields hold System.nanoTime() values, so
     * getTimeConsume and the log in getDeviceIds report nanoseconds.
     */
    public static long startTimeMillis = 0;
    public static long endTimeMillis = 0;

    /**
     * Passed to InitSdk as its log flag.
     */
    public boolean isSDKLogOn = true; //是否开启log开关

    private OaidCallback appIdsUpdater; //ids回调


    /**
     * The library is loaded before the callback is set, so isArchSupport is already decided when
     * getDeviceIds runs.
     */
    public DemoHelper(OaidCallback callback, String libName) {
        loadLibrary(libName);
        appIdsUpdater = callback;
    }

    /**
     * Reads the asset line by line and re-joins the lines with '\n', so non-empty output ends with
     * a newline. An IOException is logged and "" is returned, and that empty text is then passed
     * on to InitCert.
     */
    public static String loadPemFromAssetFile(Context ctx, String assetsCerName) {
        InputStream in = null;
        try {
            in = ctx.getAssets().open(assetsCerName);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = br.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return "";
    }

    /**
     * Requests all three id kinds. endTimeMillis is set again after InitSdk returns, which can
     * overwrite a value already set by onSupport.
     */
    public void getDeviceIds(Context cxt) {
        getDeviceIds(cxt, true, true, true);
        endTimeMillis = System.nanoTime();
    }

    public long getTimeConsume() {
        return endTimeMillis - startTimeMillis;
    }

    public boolean isArchSupport() {
        return isArchSupport;
    }

    /**
     * Reads ro.product.cpu.abi through reflection on android.os.SystemProperties. Any Throwable,
     * including one from a failed loadLibrary, is swallowed and leaves isArchSupport false, which
     * makes onSupport skip every supplier getter.
     */
    public String loadLibrary(String libName) {
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("get", String.class, String.class);
            String arch = (String) get.invoke(SystemProperties, "ro.product.cpu.abi", "");
            if (arch.contains("x86")) {
                isArchSupport = false;
            } else {
                System.loadLibrary(libName);
                isArchSupport = true;
            }
        } catch (Throwable e) {
        }
        return !isArchSupport ? "Arch: x86\n" : "Arch: Not x86";
    }

    public void onDestroy() {
        appIdsUpdater = null;
    }

    /**
     * Called by the SDK, and by getDeviceIds with a fallback supplier. When the architecture is
     * unsupported, the ids stay null and the flags stay false, yet the callback still receives the
     * null OAID. VAID, AAID and the flags are only logged.
     */
    @Override
    public void onSupport(IdSupplier _supplier) {
        if (_supplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }

        if (appIdsUpdater == null) {
            Log.w(TAG, "onSupport: callbackListener is null");
            return;
        }

        String result ;
        String OAID = null;
        String VAID = null;
        String AAID = null;
        boolean isLimit = false;
        boolean isSupport = false;
        if (isArchSupport) {
            isSupport = _supplier.isSupported();
            isLimit = _supplier.isLimited();
            OAID = _supplier.getOAID();
            VAID = _supplier.getVAID();
            AAID = _supplier.getAAID();


        }
        result = "support: " + (isSupport ? "true" : "false") + "\n" +
                "limit: " + (isLimit ? "true" : "false") + "\n" +

                "Is arch Support: " + (isArchSupport ? "true" : "false") +"\n"+
                "OAID: " +OAID +"\n"+
                "VAID: " +VAID +"\n"+
                "AAID: " +AAID +"\n";

        Log.d(TAG, "onSupport: ids: \n" + result);
        appIdsUpdater.onIdsUpdated(OAID);
        endTimeMillis = System.nanoTime();
    }

    /**
     * The certificate is loaded and passed to InitCert only until InitCert succeeds, so a failed
     * init is retried on the next call. Each SDK call is wrapped in a catch for Error only, not
     * Exception.
     */
    public void getDeviceIds(Context cxt, boolean getGAID, boolean getOAID, boolean getVAID) {
        if (!isCertInit) {
            try {
                startTimeMillis = System.nanoTime();
                String cert = loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT);  //load assets中的证书到cert
                isCertInit = MdidSdkHelper.InitCert(cxt, cert);  //证书初始化
            } catch (Error e) {
                e.printStackTrace();
            }
            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");

            }
        }

        try {
            MdidSdkHelper.setGlobalTimeout(5000L);
        } catch (Error e) {
            e.printStackTrace();
        }

        // Stays 0 if InitSdk throws, which sends control to the unknown-code branch.
        int errCode = 0;

        try {
            errCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, getGAID, getOAID, getVAID, this);  //获取ids，异步调用。
        } catch (Error e) {
            e.printStackTrace();
        }finally {
            Log.d(TAG,"Time Consume:"+(endTimeMillis - startTimeMillis));
        }


        // For the five failure codes, onSupport runs here so the OaidCallback still hears back.
        // For the delayed code, the answer is left to the SDK's later onSupport call. For the
        // sync-ok code and unknown codes, nothing is sent from here.
        IdSupplier _supplier = new IdSupplierImpl();  //手动给一个兜底的返回对象
        if (errCode == 1008616) {
            Log.w(TAG, "cert not init or check not pass");
            onSupport(_supplier);
        } else if (errCode == 1008612) {
            Log.w(TAG, "device not supported");
            onSupport(_supplier);
        } else if (errCode == 1008613) {
            Log.w(TAG, "failed to load config file");
            onSupport(_supplier);
        } else if (errCode == 1008611) {
            Log.w(TAG, "manufacturer not supported");
            onSupport(_supplier);
        } else if (errCode == 1008615) {
            Log.w(TAG, "sdk call error");
            onSupport(_supplier);
        } else if (errCode == 1008614) {
            Log.i(TAG, "result delay (async)");
        } else if (errCode == 1008610) {
            Log.i(TAG, "result ok (sync)");
        } else { //unknown error
            Log.w(TAG, "getDeviceIds: unknown code: " + errCode);
        }
    }


    /**
     * Receives only the OAID, which may be null.
     */
    public interface OaidCallback {
        void onIdsUpdated(String oaid);
    }
}
