/*
 * Room database with a single DAO for favorites, which a generated subclass implements.
 */
package com.library.wallpaper.data;

import dao.FavoriteDao;

import androidx.room.RoomDatabase;

public abstract class FavoritesDataBase extends RoomDatabase {
    public abstract FavoriteDao favoriteDao();
}
