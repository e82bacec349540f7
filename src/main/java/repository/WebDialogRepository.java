package repository;

import com.velvitra.ellatia.mvvm.base.BaseRepository;

/**
 * The web dialog's repository: its view model makes no request through it, so it adds nothing to
 * BaseRepository.
 */
public class WebDialogRepository extends BaseRepository {
}
