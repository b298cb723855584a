/*
 * View binding for item_pop_window, the copyPackage and extract text views inside a LinearLayout
 * root. inflate creates the layout, and bind finds both views, failing with the resource name of
 * whichever is missing first.
 */
package org.zenterel.androidbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.zenterel.androidbox.R;

public final class ItemPopWindowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView copyPackage;

  public final TextView extract;

  private ItemPopWindowBinding(LinearLayout rootView, TextView copyPackage, TextView extract) {
    this.rootView = rootView;
    this.copyPackage = copyPackage;
    this.extract = extract;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPopWindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. The root is then added to parent
   * when attachToParent is true, which requires a non-null parent.
   */
  public static ItemPopWindowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPopWindowBinding bind(View rootView) {
    int id;
    // copyPackage is checked before extract, so if both are missing the exception names
    // copyPackage.
    missingId: {
      id = R.id.copyPackage;
      TextView copyPackage = ViewBindings.findChildViewById(rootView, id);
      if (copyPackage == null) {
        break missingId;
      }

      id = R.id.extract;
      TextView extract = ViewBindings.findChildViewById(rootView, id);
      if (extract == null) {
        break missingId;
      }

      return new ItemPopWindowBinding((LinearLayout) rootView, copyPackage, extract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
