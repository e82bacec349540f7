/*
 * Holds a list of watch-episode records in a public field.
 */
package app.ellatia.records;

import com.velvitra.ellatia.http.bean.WatchEpisodeBean;

import java.util.List;

public class WatchEpisodeList {
    public List Records;

    public WatchEpisodeList(List<WatchEpisodeBean.RecordsBean> records) {
        this.Records = records;
    }
}
