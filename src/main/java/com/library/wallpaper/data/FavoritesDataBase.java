package com.library.wallpaper.data;

import dao.FavoriteDao;

import room.BaseDatabase;

/**
 * FavoritesDataBase_Impl supplies favoriteDao(), creating one instance on first use and then
 * reusing it.
 */
public abstract class FavoritesDataBase extends BaseDatabase {
    public abstract FavoriteDao favoriteDao();
}
