/*
 * Ties a tile to BoostActivity, giving BaseTileService that activity class and the key
 * "tile_boost".
 */
package com.velvonor.cleaner.biz.tile_service;

import com.velvonor.cleaner.biz.boost.BoostActivity;

import tiles.BaseTileService;

public final class BoostTileService extends BaseTileService {

    @Override
    public final Class getActivityClass() {
        return BoostActivity.class;
    }

    @Override
    public final String getTileKey() {
        return "tile_boost";
    }
}
