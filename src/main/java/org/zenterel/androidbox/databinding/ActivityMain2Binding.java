/*
 * Wraps an inflated activity_main2 tree. inflate creates the tree without attaching it and adds it
 * to the parent itself only when asked. bind then looks up the two required children by id. A
 * missing child makes bind throw a NullPointerException that names that id's resource, so every
 * binding that exists holds both views.
 */
package org.zenterel.androidbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.zenterel.androidbox.R;
import org.zenterel.androidbox.ui.custom.CpuPanel;

/**
 * Binds the activity_main2 layout; the feed ad container and the gauge are required.
 */
public final class ActivityMain2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout feedAdContainer;

  public final CpuPanel roundProgress;

  private ActivityMain2Binding(LinearLayout rootView, FrameLayout feedAdContainer,
      CpuPanel roundProgress) {
    this.rootView = rootView;
    this.feedAdContainer = feedAdContainer;
    this.roundProgress = roundProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMain2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMain2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMain2Binding bind(View rootView) {
    int id;
    // id always holds the lookup that ran last, so breaking out of the block leaves the failed id
    // for the message below.
    missingId: {
      id = R.id.feedAdContainer;
      FrameLayout feedAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedAdContainer == null) {
        break missingId;
      }

      id = R.id.roundProgress;
      CpuPanel roundProgress = ViewBindings.findChildViewById(rootView, id);
      if (roundProgress == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMain2Binding((LinearLayout) rootView, feedAdContainer, roundProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
