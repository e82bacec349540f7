package push.manager;

import android.content.Context;

import model.PushMessage;
import push.DeviceType;

/** Turns a vendor push message into the app's notification; PushNotifyManager holds the app's one. */
public interface NotifyOperator {
    void sendNotification(Context context, PushMessage pushMessage, DeviceType deviceType);
}
