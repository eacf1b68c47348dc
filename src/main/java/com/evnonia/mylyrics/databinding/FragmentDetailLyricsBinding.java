/*
 * Binds fragment_detail_lyrics to typed fields: a ConstraintLayout root, an AdView, a
 * LinearLayout, a ScrollView, an inner ConstraintLayout named container, two plain divider views,
 * an extended floating action button, and five text views. Both inflate overloads end in bind,
 * which resolves all twelve children before constructing the object, so no public field is ever
 * null. The root is kept private and exposed through getRoot with its concrete type.
 */
package com.evnonia.mylyrics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.evnonia.mylyrics.R;

public final class FragmentDetailLyricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewBanner;

  /**
   * Separate from rootView even though both are ConstraintLayouts. bind finds it by R.id.container
   * among the root's descendants rather than reusing the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout containerAdsBanner;

  @NonNull
  public final View divider;

  /**
   * Typed only as View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final ExtendedFloatingActionButton fabEdit;

  @NonNull
  public final TextView numberOrder;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textLyrics;

  @NonNull
  public final TextView titleAlbum;

  @NonNull
  public final TextView titleArtist;

  @NonNull
  public final TextView titleSong;

  private FragmentDetailLyricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewBanner, @NonNull ConstraintLayout container,
      @NonNull LinearLayout containerAdsBanner, @NonNull View divider, @NonNull View divider2,
      @NonNull ExtendedFloatingActionButton fabEdit, @NonNull TextView numberOrder,
      @NonNull ScrollView scrollView, @NonNull TextView textLyrics, @NonNull TextView titleAlbum,
      @NonNull TextView titleArtist, @NonNull TextView titleSong) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.container = container;
    this.containerAdsBanner = containerAdsBanner;
    this.divider = divider;
    this.divider2 = divider2;
    this.fabEdit = fabEdit;
    this.numberOrder = numberOrder;
    this.scrollView = scrollView;
    this.textLyrics = textLyrics;
    this.titleAlbum = titleAlbum;
    this.titleArtist = titleArtist;
    this.titleSong = titleSong;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout parameters and no attachment.
   */
  @NonNull
  public static FragmentDetailLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. Adding to it is done below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detail_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailLyricsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The AdView is checked first, so if it and any later view are missing together, its ID is
      // the one named in the exception.
      id = R.id.adViewBanner;
      AdView adViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (adViewBanner == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerAdsBanner;
      LinearLayout containerAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (containerAdsBanner == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The layout ID is divider_2 while the field is divider2. id is set before the lookup so
      // that a failure reports this exact name.
      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.fabEdit;
      ExtendedFloatingActionButton fabEdit = ViewBindings.findChildViewById(rootView, id);
      if (fabEdit == null) {
        break missingId;
      }

      id = R.id.numberOrder;
      TextView numberOrder = ViewBindings.findChildViewById(rootView, id);
      if (numberOrder == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textLyrics;
      TextView textLyrics = ViewBindings.findChildViewById(rootView, id);
      if (textLyrics == null) {
        break missingId;
      }

      id = R.id.titleAlbum;
      TextView titleAlbum = ViewBindings.findChildViewById(rootView, id);
      if (titleAlbum == null) {
        break missingId;
      }

      id = R.id.titleArtist;
      TextView titleArtist = ViewBindings.findChildViewById(rootView, id);
      if (titleArtist == null) {
        break missingId;
      }

      id = R.id.titleSong;
      TextView titleSong = ViewBindings.findChildViewById(rootView, id);
      if (titleSong == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have returned non-null. The cast requires the root
      // view to be a ConstraintLayout.
      return new FragmentDetailLyricsBinding((ConstraintLayout) rootView, adViewBanner, container,
          containerAdsBanner, divider, divider2, fabEdit, numberOrder, scrollView, textLyrics, titleAlbum,
          titleArtist, titleSong);
    }
    // id still holds the last ID assigned, which is the one whose lookup failed, because every
    // assignment comes before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
