/*
 * Shows installed packages in a RecyclerView list, one row per PackageInfo with icon, label,
 * version name and package name. setData appends packages to the backing list and refreshes the
 * whole list. onBindViewHolder looks up icon and label through the PackageManager taken from the
 * constructor's context. The optional listener receives the tapped "more" button and that row's
 * PackageInfo.
 */
package org.zenterel.androidbox.ui.adapter

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import org.zenterel.androidbox.R

class AppListAdapter(private val mContext:Context, private val mListener: AppMoreClickListener?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var packageManager: PackageManager = mContext.packageManager
    private var mData = ArrayList<PackageInfo>()

    /**
     * Callback for the per-row "more" button, given the clicked view and the row's package.
     */
    interface AppMoreClickListener{
        fun onClickMore(view: View,packageInfo: PackageInfo)
    }

    /**
     * Appends rather than replaces, so calling twice with the same list shows every package twice;
     * a null list is ignored and triggers no refresh.
     */
    fun setData(list: List<PackageInfo>?) {
        if (list != null) {
            mData.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Derived from the PackageInfo's hashCode, so two distinct packages can collide on the same
     * id.
     */
    override fun getItemId(position: Int): Long {
        return mData[position].hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_app_info, parent, false)
        return AppListViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appInfo = mData[position]
        // Loads the icon from the row's ApplicationInfo, so a package removed after setData gets the
        // default icon instead of throwing NameNotFoundException.
        val icon = packageManager.getApplicationIcon(appInfo.applicationInfo)
        val name = packageManager.getApplicationLabel(appInfo.applicationInfo)
        holder.itemView.apply {
            Glide.with(mContext).asDrawable().load(icon).into(findViewById<ImageView>(R.id.app_img))
            findViewById<TextView>(R.id.app_name).text = name
            findViewById<TextView>(R.id.app_version).text = appInfo.versionName
            findViewById<TextView>(R.id.app_packageName).text = appInfo.packageName
            // The lambda captures this bind's appInfo, so a recycled row reports the package it
            // currently shows; with a null listener the tap does nothing.
            findViewById<ImageButton>(R.id.moreAction).setOnClickListener {
                mListener?.onClickMore(it, appInfo)
            }
        }
    }

    inner class AppListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
