/*
 * Checks how SearchViewModel orders its history. One model saves 甲, reloads, then saves 乙 and 甲
 * again. A fresh model that loads the history must list 甲 before 乙, with no second 甲.
 */
package com.velvitra.ellatia.ui.search.viewmodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The search history's rule: newest first, a repeated word moves to the front once. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    /**
     * A new model on the same application stands for a reopened page and sees only what earlier
     * models saved.
     */
    private static List<String> reopened() {
        SearchViewModel model = new SearchViewModel(RuntimeEnvironment.getApplication());
        model.loadHistory();
        return model.historyList.getValue();
    }

    @Test
    public void aRepeatedWordMovesToTheFrontOnce() {
        SearchViewModel model = new SearchViewModel(RuntimeEnvironment.getApplication());
        model.loadHistory();
        model.saveHistory("甲");
        model.loadHistory();
        model.saveHistory("乙");
        model.saveHistory("甲");
        assertEquals(List.of("甲", "乙"), reopened());
    }
}
