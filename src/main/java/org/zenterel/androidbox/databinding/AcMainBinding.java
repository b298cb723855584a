/*
 * View binding for the ac_main layout. inflate builds the view tree and hands it to bind, which
 * looks up the settings image, tab bar and pager by id and keeps them in final fields beside the
 * RelativeLayout root. bind throws if any of the three is absent, so a binding object always holds
 * all its views.
 */
package org.zenterel.androidbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.zenterel.androidbox.R;

public final class AcMainBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView setting;
    public final TabLayout tabLayout;
    public final ViewPager viewpage;

    private AcMainBinding(RelativeLayout rootView, ImageView setting, TabLayout tabLayout, ViewPager viewpage) {
        this.rootView = rootView;
        this.setting = setting;
        this.tabLayout = tabLayout;
        this.viewpage = viewpage;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AcMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach false, so its layout params apply to the root.
     * The root is then added by hand only when asked, and attachToParent true needs a non-null
     * parent.
     */
    public static AcMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id holds the id currently being looked up. When a nested check fails and control leaves the
     * block, the message therefore names the first view not found. The root must be a
     * RelativeLayout, or the cast fails.
     */
    public static AcMainBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.setting;
            ImageView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting != null) {
                id = R.id.tabLayout;
                TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    id = R.id.viewpage;
                    ViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
                    if (viewpage != null) {
                        return new AcMainBinding((RelativeLayout) rootView, setting, tabLayout, viewpage);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
