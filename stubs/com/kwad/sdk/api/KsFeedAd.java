/*
 * Stand-in for the ad SDK's feed ad (see KsAdSDK): its view is a plain placeholder whose body
 * reports a tap as onAdClicked and whose close mark reports onDislikeClicked.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class KsFeedAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private AdInteractionListener listener;

    KsFeedAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The config is ignored in this stub, unlike the real SDK, which applies the video options.
     */
    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
    }

    /**
     * Returns a fixed text placeholder here, where the real SDK returns the rendered ad view.
     */
    public View getFeedView(Context context) {
        FrameLayout view = new FrameLayout(context);
        TextView body = new TextView(context);
        body.setText("广告");
        body.setGravity(Gravity.CENTER);
        body.setTextColor(Color.BLACK);
        body.setBackgroundColor(Color.LTGRAY);
        body.setMinHeight(200);
        body.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.BLACK);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(v -> {
            if (listener != null) listener.onDislikeClicked();
        });
        view.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        return view;
    }
}
