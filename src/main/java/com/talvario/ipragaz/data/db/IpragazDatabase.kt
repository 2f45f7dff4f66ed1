/*
 * Room database base type that hands out the application setting, basket and user DAOs through
 * abstract accessors.
 */
package com.talvario.ipragaz.data.db

import androidx.room.RoomDatabase
import app.basket.BasketDao
import app.configuration.dao.ApplicationSettingDao
import user.db.UserDao

abstract class IpragazDatabase : RoomDatabase() {

    abstract fun applicationSettingDao(): ApplicationSettingDao

    abstract fun basketDao(): BasketDao

    abstract fun userDao(): UserDao
}
