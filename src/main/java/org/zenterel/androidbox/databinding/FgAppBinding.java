/*
 * View binding for fg_app, a FrameLayout root holding the appList RecyclerView, created by inflate
 * and checked by bind.
 */
package org.zenterel.androidbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.zenterel.androidbox.R;

public final class FgAppBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView appList;

  private FgAppBinding(FrameLayout rootView, RecyclerView appList) {
    this.rootView = rootView;
    this.appList = appList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FgAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument form passes a null parent and no attach; with attachToParent true, parent
   * must be non-null.
   */
  public static FgAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FgAppBinding bind(View rootView) {
    int id;
    // appList is the only required child. If it is absent, the break leads to an exception
    // carrying the resource name of R.id.appList.
    missingId: {
      id = R.id.appList;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      return new FgAppBinding((FrameLayout) rootView, appList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
