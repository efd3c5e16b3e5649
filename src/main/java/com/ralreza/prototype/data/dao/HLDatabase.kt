/*
 * An abstract Room database; DaoBase and the article, favorite and video presenters each hold one.
 */
package com.ralreza.prototype.data.dao

import android.arch.persistence.room.RoomDatabase

abstract class HLDatabase : RoomDatabase()
