/*
 * View binding for ac_setting, holding the privacy-policy text, an ad FrameLayout and the version
 * text under a ConstraintLayout root. Both inflate overloads create the layout and pass it to
 * bind. bind finds the three children by id in order and fails with the resource name of the first
 * absent one.
 */
package org.zenterel.androidbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.zenterel.androidbox.R;

public final class AcSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView PrivacyPolicy;
    public final FrameLayout adContainer;
    public final TextView appVersion;

    private AcSettingBinding(ConstraintLayout rootView, TextView PrivacyPolicy, FrameLayout adContainer, TextView appVersion) {
        this.rootView = rootView;
        this.PrivacyPolicy = PrivacyPolicy;
        this.adContainer = adContainer;
        this.appVersion = appVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AcSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against the parent without attaching lets the parent supply layout params. The
     * root is added to parent only when attachToParent is true, and that case requires a non-null
     * parent; the one-argument form gets no parent params.
     */
    public static AcSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcSettingBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Lookups run Privacy_policy, adContainer, app_version in that order. Each nested if
            // runs only when the previous view was found, so id is left at the failing lookup when
            // control falls out of the block.
            id = R.id.Privacy_policy;
            TextView PrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (PrivacyPolicy != null) {
                id = R.id.adContainer;
                FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
                if (adContainer != null) {
                    id = R.id.app_version;
                    TextView appVersion = ViewBindings.findChildViewById(rootView, id);
                    if (appVersion != null) {
                        // rootView is cast to ConstraintLayout, so binding a view of another type
                        // fails here with a ClassCastException.
                        return new AcSettingBinding((ConstraintLayout) rootView, PrivacyPolicy, adContainer, appVersion);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
