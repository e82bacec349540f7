/*
 * Empty repository giving MoreTopUpsVM its model type; it adds no requests.
 */
package com.velvitra.ellatia.ui.member.mode;

import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class MoreTopUpsModel extends BaseRepository {

}
