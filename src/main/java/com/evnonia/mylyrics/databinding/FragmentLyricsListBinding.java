/*
 * Binds fragment_lyrics_list to typed references: a ConstraintLayout root, an AdView and a
 * LinearLayout, the empty and emptyImg views, a noResults text, an extended floating action button
 * and a RecyclerView. Both inflate overloads end in bind. bind either returns a fully populated
 * binding or throws a NullPointerException naming the first missing ID, so a partial binding is
 * never returned.
 */
package com.evnonia.mylyrics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.evnonia.mylyrics.R;

public final class FragmentLyricsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewBanner;

  @NonNull
  public final LinearLayout containerAdsBanner;

  /**
   * empty, emptyImg and noResults are all resolved unconditionally, so the layout must contain
   * each of them whatever their visibility.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final ExtendedFloatingActionButton fabAdd;

  @NonNull
  public final TextView noResults;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLyricsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewBanner, @NonNull LinearLayout containerAdsBanner,
      @NonNull TextView empty, @NonNull ImageView emptyImg,
      @NonNull ExtendedFloatingActionButton fabAdd, @NonNull TextView noResults,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.containerAdsBanner = containerAdsBanner;
    this.empty = empty;
    this.emptyImg = emptyImg;
    this.fabAdd = fabAdd;
    this.noResults = noResults;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent-derived layout parameters, and the root is
   * left detached.
   */
  @NonNull
  public static FragmentLyricsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the root is added
    // below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_lyrics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLyricsListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.adViewBanner;
      AdView adViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (adViewBanner == null) {
        break missingId;
      }

      id = R.id.containerAdsBanner;
      LinearLayout containerAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (containerAdsBanner == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The layout IDs empty_img and no_results differ from their field names emptyImg and
      // noResults. Renaming an ID in the layout means changing the R.id reference here.
      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      ExtendedFloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.no_results;
      TextView noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point. The cast to ConstraintLayout throws
      // ClassCastException if the layout's root is another type.
      return new FragmentLyricsListBinding((ConstraintLayout) rootView, adViewBanner,
          containerAdsBanner, empty, emptyImg, fabAdd, noResults, recyclerView);
    }
    // Reached only through a break, with id left at the failing lookup. getResourceName renders it
    // as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
