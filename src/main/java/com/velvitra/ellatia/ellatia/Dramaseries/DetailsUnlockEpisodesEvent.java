/*
 * Event object carrying a list of WatchEpisodeBean records. The constructor and setter store the
 * reference itself, so the sender and any receiver share the same list.
 */
package com.velvitra.ellatia.ellatia.Dramaseries;


import java.util.List;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;

public class DetailsUnlockEpisodesEvent {

    private List<WatchEpisodeBean.RecordsBean> records;

    public DetailsUnlockEpisodesEvent(List<WatchEpisodeBean.RecordsBean> records) {
        this.records = records;
    }

    public List<WatchEpisodeBean.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<WatchEpisodeBean.RecordsBean> records) {
        this.records = records;
    }
}
