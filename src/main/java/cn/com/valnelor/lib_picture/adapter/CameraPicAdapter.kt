/*
 * Shows camera pictures as a thumbnail strip, loading each from its file path with every Coil
 * cache off and applying the bean's horizontal scale. currentIndex picks the one row that shows a
 * border, and setting it tells indexChangedListener. A tap sends the row's layout position to
 * itemClickListener. Setting currentIndex does not rebind any rows, so the caller must notify the
 * adapter for the border to move.
 */
package cn.com.valnelor.lib_picture.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valnelor.lib_picture.R
import cn.com.valnelor.lib_picture.bean.CameraPicBean
import cn.com.valnelor.lib_picture.utils.LibPicItemClickListener

import coil.load
import coil.request.CachePolicy

import java.io.File

class CameraPicAdapter(val data : MutableList<CameraPicBean>) : RecyclerView.Adapter<CameraPicAdapter.ViewHolder>() {

    var currentIndex = 0
        set(value) {
            field = value
            // Fires on every assignment, even when the value is unchanged.
            indexChangedListener?.itemClick(value)
        }

    var itemClickListener : LibPicItemClickListener? = null

    var indexChangedListener : LibPicItemClickListener? = null

    class ViewHolder(val adapter: CameraPicAdapter, view: View) : RecyclerView.ViewHolder(view) {

        val ivPic: ImageView = view.findViewById(R.id.iv_pic)

        val vBorder: View = view.findViewById(R.id.v_border)

        init {
            itemView.setOnClickListener {
                // layoutPosition is read when the tap happens, so it reports where the row sits
                // now rather than where it was bound.
                adapter.itemClickListener?.itemClick(layoutPosition)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_camera_pics, parent, false)
        return ViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = data[position]

        // Lets a bean flip its picture, since a scaleX of -1 mirrors it horizontally.
        holder.ivPic.scaleX = bean.scaleX
        holder.ivPic.load(File(bean.path)) {
            // With caches off the file is read again on each bind, so a picture rewritten at the
            // same path shows its new content.
            diskCachePolicy(CachePolicy.DISABLED)
            memoryCachePolicy(CachePolicy.DISABLED)
            networkCachePolicy(CachePolicy.DISABLED)
        }

        if (currentIndex == position) {
            holder.vBorder.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the border's space, so rows keep the same size
            // whether or not they are selected.
            holder.vBorder.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int = data.size
}
