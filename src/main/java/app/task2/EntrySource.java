/*
 * Maps string codes to page-entry labels. fromCode scans the constants in declaration order and
 * falls back to UNKNOWN, so callers always get a constant and never null.
 */
package app.task2;

/**
 * 页面起始标记
 */
public enum EntrySource {
    UNKNOWN("-1", "unknownOrigin"),
    HomePage("1", "首页"),
    TheaterPage("2", "剧场"),
    FoundPage("3", "发现");

    public final String code;
    public final String description;

    EntrySource(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public static EntrySource[] all(){
        return new EntrySource[]{UNKNOWN, HomePage, TheaterPage, FoundPage};
    }



    /**
     * The constant's code is the receiver of equals, so a null or unmatched argument such as "9"
     * yields UNKNOWN rather than an exception.
     */
    public static EntrySource fromCode(String code) {
        for (EntrySource pageLabel : EntrySource.values()) {
            if (pageLabel.code.equals(code)) {
                return pageLabel;
            }
        }
        return UNKNOWN;
    }
    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }
}
