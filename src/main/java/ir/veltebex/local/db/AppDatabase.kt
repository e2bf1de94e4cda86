/*
 * Room database base type; it adds nothing to RoomDatabase itself.
 */
package ir.veltebex.local.db

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase()
