/*
 * A row of the lyrics table. An id of 0 lets Room generate the key, and orderNumber sets list
 * order.
 */
package com.evnonia.mylyrics.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lyrics")
data class Lyrics (@PrimaryKey(autoGenerate = true) val id: Int = 0,
                   val song: String,
                   val artist: String,
                   val album: String,
                   val lyrics: String,
                   val orderNumber: Int)
