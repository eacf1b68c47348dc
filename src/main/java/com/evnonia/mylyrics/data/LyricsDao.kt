/*
 * Declares the Room queries on the lyrics table. Reads return Flows that emit again whenever the
 * table changes, and writes are suspend functions.
 */
package com.evnonia.mylyrics.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evnonia.mylyrics.model.Lyrics
import kotlinx.coroutines.flow.Flow

@Dao
interface LyricsDao {

    @Query("Select * from lyrics order by orderNumber")
    fun getLyricsByOrder(): Flow<List<Lyrics>>

    @Query("select * from lyrics where id = :id")
    fun getItemLyrics(id: Int): Flow<Lyrics?>

    /**
     * IGNORE skips any insert whose id already exists, leaving that row untouched.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(lyrics: Lyrics)

    @Update
    suspend fun update(lyrics: Lyrics)

    /**
     * Matches substrings, so "rain" finds "Purple Rain"; SQLite LIKE ignores ASCII case.
     */
    @Query("select * from lyrics where song like '%'||:songName||'%'")
    fun getLyricsBySong(songName: String): Flow<List<Lyrics>>

    @Query("update lyrics set orderNumber = :orderNumber where id = :id")
    suspend fun updateOrderLyrics(id: Int, orderNumber: Int)

    @Delete
    suspend fun delete(lyrics: Lyrics)
}
