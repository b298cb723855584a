/*
 * View binding for ac_splash, exposing the icon image, the splash_content FrameLayout and the
 * view1 text. inflate creates the layout under an optional parent and delegates to bind. bind
 * builds the object around the ConstraintLayout root only when all three views are present.
 */
package org.zenterel.androidbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.zenterel.androidbox.R;

public final class AcSplashBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final FrameLayout splashContent;

  public final TextView view1;

  private AcSplashBinding(ConstraintLayout rootView, ImageView icon,
      FrameLayout splashContent, TextView view1) {
    this.rootView = rootView;
    this.icon = icon;
    this.splashContent = splashContent;
    this.view1 = view1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AcSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view, so it is added once, here, and only when attachToParent
   * is true with a non-null parent.
   */
  public static AcSplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcSplashBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block with id still set to that view's id.
    // getResourceName turns that id into a readable name for the exception.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.splash_content;
      FrameLayout splashContent = ViewBindings.findChildViewById(rootView, id);
      if (splashContent == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new AcSplashBinding((ConstraintLayout) rootView, icon, splashContent, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
