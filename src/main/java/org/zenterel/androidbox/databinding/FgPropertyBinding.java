/*
 * View binding for fg_property, gathering the CPU panel, memory panel, memory text, feed_content
 * container and two text views under a LinearLayout root. inflate builds the layout, and bind
 * looks up the six children in a fixed order. bind either returns a fully populated binding or
 * throws a NullPointerException naming the first missing id. cpuPanel and memoryProgress are typed
 * to the app's own view classes, so a layout using another class for those ids fails with a
 * ClassCastException at the assignment.
 */
package org.zenterel.androidbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.zenterel.androidbox.R;
import org.zenterel.androidbox.ui.custom.CpuPanel;
import org.zenterel.androidbox.ui.custom.MemoryPanel;

public final class FgPropertyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CpuPanel cpuPanel;

  public final FrameLayout feedContent;

  public final TextView memoryInfo;

  public final MemoryPanel memoryProgress;

  public final TextView view1;

  public final TextView view2;

  private FgPropertyBinding(LinearLayout rootView, CpuPanel cpuPanel, FrameLayout feedContent,
      TextView memoryInfo, MemoryPanel memoryProgress, TextView view1, TextView view2) {
    this.rootView = rootView;
    this.cpuPanel = cpuPanel;
    this.feedContent = feedContent;
    this.memoryInfo = memoryInfo;
    this.memoryProgress = memoryProgress;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FgPropertyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Adding the root to it happens
   * afterwards, and only when attachToParent is true.
   */
  public static FgPropertyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FgPropertyBinding bind(View rootView) {
    int id;
    // The order of checks decides which id is reported when several views are missing: cpuPanel
    // first, then feed_content, memoryInfo, memoryProgress, view1 and view2.
    missingId: {
      id = R.id.cpuPanel;
      CpuPanel cpuPanel = ViewBindings.findChildViewById(rootView, id);
      if (cpuPanel == null) {
        break missingId;
      }

      id = R.id.feed_content;
      FrameLayout feedContent = ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      id = R.id.memoryInfo;
      TextView memoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (memoryInfo == null) {
        break missingId;
      }

      id = R.id.memoryProgress;
      MemoryPanel memoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (memoryProgress == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails at this cast even after every
      // lookup succeeded.
      return new FgPropertyBinding((LinearLayout) rootView, cpuPanel, feedContent, memoryInfo,
          memoryProgress, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
