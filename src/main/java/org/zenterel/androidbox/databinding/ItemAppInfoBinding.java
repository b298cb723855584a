/*
 * View binding for item_app_info: the app icon, name, package name and version text, plus a
 * more-actions button, under a ConstraintLayout root. inflate passes the created view to bind.
 * bind requires all five children and otherwise throws with the first missing id's resource name.
 */
package org.zenterel.androidbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.zenterel.androidbox.R;

public final class ItemAppInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView appImg;

  public final TextView appName;

  public final TextView appPackageName;

  public final TextView appVersion;

  public final ImageButton moreAction;

  private ItemAppInfoBinding(ConstraintLayout rootView, ImageView appImg, TextView appName,
      TextView appPackageName, TextView appVersion, ImageButton moreAction) {
    this.rootView = rootView;
    this.appImg = appImg;
    this.appName = appName;
    this.appPackageName = appPackageName;
    this.appVersion = appVersion;
    this.moreAction = moreAction;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAppInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null and the root is returned unattached for the
   * caller to place. With true, parent must be non-null and receives the root.
   */
  public static ItemAppInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAppInfoBinding bind(View rootView) {
    int id;
    // The five lookups run in field order, and the first null breaks out with id still naming that
    // view.
    missingId: {
      id = R.id.app_img;
      ImageView appImg = ViewBindings.findChildViewById(rootView, id);
      if (appImg == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_packageName;
      TextView appPackageName = ViewBindings.findChildViewById(rootView, id);
      if (appPackageName == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // moreAction is bound as an ImageButton, so the layout must use that class or a subclass for
      // this id.
      id = R.id.moreAction;
      ImageButton moreAction = ViewBindings.findChildViewById(rootView, id);
      if (moreAction == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout ties the binding to that root type.
      return new ItemAppInfoBinding((ConstraintLayout) rootView, appImg, appName, appPackageName,
          appVersion, moreAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
