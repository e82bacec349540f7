/*
 * Holds a video's thumbnail string, pixel width and height, duration and orientation text as
 * public fields. Some fields have accessors, and toString prints all five. orientation has only a
 * setter and videoThumbnail has no accessors at all, so both are read through the fields directly.
 */
package media;

/**
 * desc   :视频缩略图、宽、高
 */
public class MediaExtraInfo {
    public String videoThumbnail;
    public int width;
    public int height;
    public long duration;
    public String orientation;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "MediaExtraInfo{" +
                "videoThumbnail='" + videoThumbnail + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", duration=" + duration +
                ", orientation='" + orientation + '\'' +
                '}';
    }

}
