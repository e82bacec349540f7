package support;

import push.DeviceType;

/** Receives a vendor push token (null when the vendor gave none) and the vendor it came from. */
public interface TokenCallback {
    void onToken(String token, DeviceType type);
}
