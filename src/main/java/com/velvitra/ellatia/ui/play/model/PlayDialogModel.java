/*
 * Empty repository subclass; it adds no members to BaseRepository.
 */
package com.velvitra.ellatia.ui.play.model;

import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class PlayDialogModel extends BaseRepository {
}
