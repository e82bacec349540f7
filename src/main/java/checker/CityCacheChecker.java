package checker;

import android.text.TextUtils;

import com.velvitra.ellatia.http.api.PageuerySkitsApi;

/**
 * Whether a feed episode can be handed to the video engine's preload: it needs its video id.
 */
public class CityCacheChecker {

    public static boolean isPlayable(PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean episode) {
        return episode != null && !TextUtils.isEmpty(episode.getVid());
    }
}
