package skit;

import com.velvitra.ellatia.mvvm.base.BaseRepository;

/**
 * Repository of the related-skit screen; the screen sends no request of its own.
 */
public class RelatedSkitModel extends BaseRepository {
}
