/*
 * Ties a tile to CleanActivity, giving BaseTileService that activity class and the key
 * "tile_clean".
 */
package com.velvonor.cleaner.biz.tile_service;

import com.velvonor.cleaner.biz.clean.CleanActivity;

import tiles.BaseTileService;

public final class CleanTileService extends BaseTileService {

    @Override
    public final Class getActivityClass() {
        return CleanActivity.class;
    }

    @Override
    public final String getTileKey() {
        return "tile_clean";
    }
}
