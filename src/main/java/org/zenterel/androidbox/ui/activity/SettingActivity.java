/*
 * Shows a settings screen with the installed app's version name and a privacy-policy entry that
 * opens the policy page in a WebView inside a dialog. onCreate inflates the view binding, then
 * setListener fills the version label and wires the click that calls showAgreement.
 */
package org.zenterel.androidbox.ui.activity;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.zenterel.androidbox.R;
import org.zenterel.androidbox.databinding.AcSettingBinding;

public class SettingActivity extends FragmentActivity {
    /**
     * Set in onCreate before setListener runs, which relies on it being non-null.
     */
    private AcSettingBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setListener();
    }

    private void setListener(){
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The lookup is for this app's own package; if it fails, the label keeps its layout
            // text.
            binding.appVersion.setText("版本号: "+packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.PrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgreement();
            }
        });
    }
    private void showAgreement() {
        // A new WebView is built on each tap, so each dialog loads the page afresh.
        WebView webView=new WebView(this);
        WebViewClient webViewClient=new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding, leaving the view
                // blank.
                handler.cancel();
            }
        };
        webView.loadUrl("http://appmaker.example/privacy_yy.html");
        webView.setWebViewClient(webViewClient);
        // The later setCancelable(true) is the one that takes effect, so back press also closes
        // the dialog.
        new AlertDialog.Builder(this,R.style.Mydialog).setView(webView).setCancelable(false).
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        dialogInterface.dismiss();
                    }
                }).setTitle("App隐私政策").setCancelable(true).create().show();
    }
}
