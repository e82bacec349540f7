/*
 * Does the same code-to-constant lookup as EntrySource, here for the page a user came from.
 * Lookups never fail, because an unmatched code resolves to UNKNOWN.
 */
package app.task2;

/**
 * 页面来源
 */
public enum PageSource {
    UNKNOWN("-1", "unknownOrigin"),
    HomePage("1", "首页"),
    SearchPage("2", "搜索页面"),
    RankingPage("3", "榜单集合页"),
    /**
     * HomeHintPage has the same description as HomePage, so only code "4" versus "1" tells the two
     * apart.
     */
    HomeHintPage("4", "首页");

    public final String code;
    public final String description;

    PageSource(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public static PageSource[] all(){
        return new PageSource[]{UNKNOWN, HomePage, SearchPage, RankingPage, HomeHintPage};
    }

    public static PageSource fromCode(String code) {
        for (PageSource pageSource : PageSource.values()) {
            if (pageSource.code.equals(code)) {
                return pageSource;
            }
        }
        return UNKNOWN;
    }
    public String getDescription() {
        return description;
    }

}
