/*
 * Carries a selection flag and the chosen picture-picker LocalMedia list. The field is a raw
 * ArrayList, so readers must cast its items.
 */
package media;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class SelectedMedia {
    public boolean selected;
    public ArrayList mediaList;//图片集合

    public SelectedMedia() {
    }

    public SelectedMedia(boolean selected, ArrayList<LocalMedia> mediaList) {
        this.selected = selected;
        this.mediaList = mediaList;
    }


}
