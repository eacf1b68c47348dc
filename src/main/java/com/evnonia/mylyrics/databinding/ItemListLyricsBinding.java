/*
 * Binds item_list_lyrics, a LinearLayout root with four text views (album, artist, numberOrder and
 * song), to typed fields. Both inflate overloads converge on bind, which checks each child ID and
 * throws a NullPointerException naming the first one not found.
 */
package com.evnonia.mylyrics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnonia.mylyrics.R;

public final class ItemListLyricsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView numberOrder;

  @NonNull
  public final TextView song;

  private ItemListLyricsBinding(@NonNull LinearLayout rootView, @NonNull TextView album,
      @NonNull TextView artist, @NonNull TextView numberOrder, @NonNull TextView song) {
    this.rootView = rootView;
    this.album = album;
    this.artist = artist;
    this.numberOrder = numberOrder;
    this.song = song;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row layout parameters from that parent
   * without adding it. Passing true adds it through addView and needs a non-null parent.
   */
  @NonNull
  public static ItemListLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLyricsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Checks run album, artist, numberOrder, song. If artist and song are both missing, id holds
      // artist's ID when the break happens, so artist is reported.
      id = R.id.album;
      TextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.numberOrder;
      TextView numberOrder = ViewBindings.findChildViewById(rootView, id);
      if (numberOrder == null) {
        break missingId;
      }

      id = R.id.song;
      TextView song = ViewBindings.findChildViewById(rootView, id);
      if (song == null) {
        break missingId;
      }

      // Requires the row's root to be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemListLyricsBinding((LinearLayout) rootView, album, artist, numberOrder, song);
    }
    // Only the break reaches here, and id holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
