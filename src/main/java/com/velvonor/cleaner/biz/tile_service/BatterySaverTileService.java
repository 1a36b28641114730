/*
 * Ties a tile to BatterySaverActivity: the two overrides hand the base class that activity class
 * and the key "tile_battery".
 */
package com.velvonor.cleaner.biz.tile_service;

import com.velvonor.cleaner.biz.battery.BatterySaverActivity;

import tiles.BaseTileService;

public final class BatterySaverTileService extends BaseTileService {
    @Override
    public final Class getActivityClass() {
        return BatterySaverActivity.class;
    }

    @Override
    public final String getTileKey() {
        return "tile_battery";
    }
}
