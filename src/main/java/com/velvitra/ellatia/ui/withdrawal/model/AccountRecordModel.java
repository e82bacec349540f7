/*
 * Empty repository type that AccountRecordVM creates; all behavior comes from BaseRepository.
 */
package com.velvitra.ellatia.ui.withdrawal.model;

import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class AccountRecordModel extends BaseRepository {
}
