/*
 * Gives typed access to the fragment_add_lyrics form: a ScrollView root holding five
 * TextInputEditText fields, each paired with a TextInputLayout, plus two buttons and a searchWeb
 * image. Instances come only from bind, reached directly or through inflate. bind resolves all
 * thirteen child views before building the object, so every public field is non-null for the
 * binding's lifetime. Field values are fixed at construction, and the class holds no other state.
 */
package com.evnonia.mylyrics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evnonia.mylyrics.R;

public final class FragmentAddLyricsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  /**
   * Each field* edit text has a matching til* TextInputLayout field. Both are resolved
   * independently by ID in bind, so neither is derived from the other.
   */
  @NonNull
  public final TextInputEditText fieldAlbum;

  @NonNull
  public final TextInputEditText fieldArtist;

  @NonNull
  public final TextInputEditText fieldLyrics;

  @NonNull
  public final TextInputEditText fieldOrder;

  @NonNull
  public final TextInputEditText fieldSong;

  @NonNull
  public final ImageView searchWeb;

  @NonNull
  public final TextInputLayout tilAlbum;

  @NonNull
  public final TextInputLayout tilArtist;

  @NonNull
  public final TextInputLayout tilLyrics;

  @NonNull
  public final TextInputLayout tilOrder;

  @NonNull
  public final TextInputLayout tilSong;

  /**
   * Takes views that are already resolved. It is private so that a binding with a null child
   * cannot be built from outside bind.
   */
  private FragmentAddLyricsBinding(@NonNull ScrollView rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonSave, @NonNull TextInputEditText fieldAlbum,
      @NonNull TextInputEditText fieldArtist, @NonNull TextInputEditText fieldLyrics,
      @NonNull TextInputEditText fieldOrder, @NonNull TextInputEditText fieldSong,
      @NonNull ImageView searchWeb, @NonNull TextInputLayout tilAlbum,
      @NonNull TextInputLayout tilArtist, @NonNull TextInputLayout tilLyrics,
      @NonNull TextInputLayout tilOrder, @NonNull TextInputLayout tilSong) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.fieldAlbum = fieldAlbum;
    this.fieldArtist = fieldArtist;
    this.fieldLyrics = fieldLyrics;
    this.fieldOrder = fieldOrder;
    this.fieldSong = fieldSong;
    this.searchWeb = searchWeb;
    this.tilAlbum = tilAlbum;
    this.tilArtist = tilArtist;
    this.tilLyrics = tilLyrics;
    this.tilOrder = tilOrder;
    this.tilSong = tilSong;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAddLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens explicitly below. This keeps the
    // inflater from returning the parent instead of the inflated root, and it means a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLyricsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Lookups run in field-name order, from buttonCancel first to tilSong last. If, for example,
    // fieldLyrics and tilSong are both absent, id still holds fieldLyrics's ID when the break
    // fires, so that is the one reported.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.fieldAlbum;
      TextInputEditText fieldAlbum = ViewBindings.findChildViewById(rootView, id);
      if (fieldAlbum == null) {
        break missingId;
      }

      id = R.id.fieldArtist;
      TextInputEditText fieldArtist = ViewBindings.findChildViewById(rootView, id);
      if (fieldArtist == null) {
        break missingId;
      }

      id = R.id.fieldLyrics;
      TextInputEditText fieldLyrics = ViewBindings.findChildViewById(rootView, id);
      if (fieldLyrics == null) {
        break missingId;
      }

      id = R.id.fieldOrder;
      TextInputEditText fieldOrder = ViewBindings.findChildViewById(rootView, id);
      if (fieldOrder == null) {
        break missingId;
      }

      id = R.id.fieldSong;
      TextInputEditText fieldSong = ViewBindings.findChildViewById(rootView, id);
      if (fieldSong == null) {
        break missingId;
      }

      id = R.id.searchWeb;
      ImageView searchWeb = ViewBindings.findChildViewById(rootView, id);
      if (searchWeb == null) {
        break missingId;
      }

      id = R.id.tilAlbum;
      TextInputLayout tilAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tilAlbum == null) {
        break missingId;
      }

      id = R.id.tilArtist;
      TextInputLayout tilArtist = ViewBindings.findChildViewById(rootView, id);
      if (tilArtist == null) {
        break missingId;
      }

      id = R.id.tilLyrics;
      TextInputLayout tilLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tilLyrics == null) {
        break missingId;
      }

      id = R.id.tilOrder;
      TextInputLayout tilOrder = ViewBindings.findChildViewById(rootView, id);
      if (tilOrder == null) {
        break missingId;
      }

      id = R.id.tilSong;
      TextInputLayout tilSong = ViewBindings.findChildViewById(rootView, id);
      if (tilSong == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded. The ScrollView cast requires the
      // inflated layout's root to be a ScrollView, or it throws ClassCastException.
      return new FragmentAddLyricsBinding((ScrollView) rootView, buttonCancel, buttonSave,
          fieldAlbum, fieldArtist, fieldLyrics, fieldOrder, fieldSong, searchWeb, tilAlbum, tilArtist,
          tilLyrics, tilOrder, tilSong);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. It
    // can itself throw Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
