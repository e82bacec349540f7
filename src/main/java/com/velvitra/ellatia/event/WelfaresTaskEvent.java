package com.velvitra.ellatia.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A welfare points task to finish once its action is done: the message is the task's group
 * ("NEW", "DAY") and the code its task type, as TaskFinishApi takes them. Posted to the pages
 * that run the task and handed to the search page in its intent.
 */
public class WelfaresTaskEvent implements Parcelable {

    private final String message;
    private final int code;

    public WelfaresTaskEvent(String message, int code) {
        this.message = message;
        this.code = code;
    }

    protected WelfaresTaskEvent(Parcel in) {
        message = in.readString();
        code = in.readInt();
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeInt(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WelfaresTaskEvent> CREATOR = new Creator<WelfaresTaskEvent>() {
        @Override
        public WelfaresTaskEvent createFromParcel(Parcel in) {
            return new WelfaresTaskEvent(in);
        }

        @Override
        public WelfaresTaskEvent[] newArray(int size) {
            return new WelfaresTaskEvent[size];
        }
    };
}
