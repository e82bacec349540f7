/*
 * Empty repository that TeenagerPlayVM creates as its BaseRepository.
 */
package com.velvitra.ellatia.ui.adolescent.model;

import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class TeenagerPlayModel extends BaseRepository {
}
