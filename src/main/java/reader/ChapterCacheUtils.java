package reader;

import com.blankj.utilcode.util.Utils;
import com.galrario.reader.bean.BookChapterBean;
import com.galrario.reader.bean.BookChapterBeanDao;
import com.galrario.reader.bean.DaoMaster;

/**
 * Chapter texts kept on the device (the reader's greenDAO table), by book and chapter id.
 */
public class ChapterCacheUtils {

    private static BookChapterBeanDao dao;

    private static synchronized BookChapterBeanDao dao() {
        if (dao == null) {
            dao = new DaoMaster(new DaoMaster.OpenHelper(Utils.getApp(), "reader.db").getWritableDb())
                    .newSession().getBookChapterBeanDao();
        }
        return dao;
    }

    /** The kept text of the book's chapter, or null. */
    public static String getChapter(String bookId, String chapterId) {
        BookChapterBean bean = dao().load(chapterId);
        return bean == null || !bookId.equals(bean.getNovel_id()) ? null : bean.getChapter_str();
    }

    public static void saveChapter(String bookId, String chapterId, String content) {
        BookChapterBean bean = new BookChapterBean();
        bean.setNovel_id(bookId);
        bean.setChapter_id(chapterId);
        bean.setChapter_str(content);
        dao().insertOrReplace(bean);
    }
}
