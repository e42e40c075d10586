/*
 * Shows a picture grid for selection, where the entry with path "code_camera" shows a camera icon
 * instead of a picture. picConfig.maxSelectCount decides the selection mark. If it is missing or
 * 0, no mark shows. If it is 1, a check icon shows. If it is more than 1, an overlay shows the
 * bean's selectNum. Image taps go to onItemClick, and taps on the mark or overlay go to
 * onItemSelectClick. The adapter only draws selected and selectNum, so whoever changes them must
 * notify the adapter.
 */
package cn.com.valnelor.lib_picture.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valnelor.lib_picture.R
import cn.com.valnelor.lib_picture.bean.ImageBean
import cn.com.valnelor.lib_picture.bean.LibPicConfig

import coil.load
import coil.request.CachePolicy

import java.io.File

class PictureSelectAdapter(
    val data: MutableList<ImageBean>,
) : RecyclerView.Adapter<PictureSelectAdapter.ViewHolder>() {

    var itemClickListener: OnItemClickListener? = null

    /**
     * Read on every bind, so the caller must rebind rows after a config change for the marks to
     * follow it.
     */
    var picConfig: LibPicConfig? = null

    interface OnItemClickListener {

        fun onItemClick(position: Int)

        fun onItemSelectClick(position: Int)

    }

    class ViewHolder(val adapter: PictureSelectAdapter, view: View) : RecyclerView.ViewHolder(view) {

        val ivImage: ImageView = view.findViewById(R.id.iv_image)

        val ivSelected: ImageView = view.findViewById(R.id.iv_selected)

        val vChoose: View = view.findViewById(R.id.v_choose)

        val tvChoose: TextView = view.findViewById(R.id.tv_choose)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bm_picture_select, parent, false)
        return ViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = data[position]

        if (bean == null || bean.path == null) {
            return
        }

        // Set again on each bind, so a recycled holder reports the position it is now bound to.
        // The lambda keeps the position as it was at bind time.
        holder.ivSelected.setOnClickListener {
            itemClickListener?.onItemSelectClick(position)
        }

        holder.vChoose.setOnClickListener {
            itemClickListener?.onItemSelectClick(position)
        }

        holder.ivImage.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }

        // Both marks are hidden first because holders are recycled. Without this, a mark from an
        // earlier row would stay on the camera entry or on an unmarked row.
        holder.vChoose.visibility = View.INVISIBLE
        holder.ivSelected.visibility = View.INVISIBLE

        // "code_camera" marks the entry that shows the camera icon instead of a picture
        if (bean.path == "code_camera") {
            holder.ivImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            holder.ivImage.load(R.mipmap.picture_icon_camera) {
                memoryCachePolicy(CachePolicy.ENABLED)
                diskCachePolicy(CachePolicy.DISABLED)
                networkCachePolicy(CachePolicy.DISABLED)
            }
            // Gives the centred camera icon a grey backdrop. The else branch sets 0 (transparent)
            // so a recycled holder loses it.
            holder.ivImage.setBackgroundColor(0xff999999.toInt())
        } else {
            holder.ivImage.setBackgroundColor(0)

            // A missing config counts as 0. Example: maxCount 3 with selected true and selectNum 2
            // shows the overlay reading "2". maxCount 1 with selected true shows the check icon.
            // Any unselected bean shows the normal icon.
            val maxCount = holder.adapter.picConfig?.maxSelectCount ?: 0
            if (maxCount > 0) {
                if (bean.selected) {
                    if (maxCount > 1) {
                        holder.vChoose.visibility = View.VISIBLE
                        holder.tvChoose.text = bean.selectNum.toString()
                    } else {
                        holder.ivSelected.visibility = View.VISIBLE
                        holder.ivSelected.setImageResource(R.mipmap.picture_icon_sel)
                    }
                } else {
                    holder.ivSelected.setImageResource(R.mipmap.picture_icon_org_normal)
                    holder.ivSelected.visibility = View.VISIBLE
                }
            }

            holder.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP

            // A path that is not absolute and has no absolutePath goes to Coil as a string.
            // Otherwise a file is loaded. For example, a path "img.jpg" with absolutePath
            // "/d/img.jpg" loads File("/d/img.jpg"). An absolute path is always loaded directly,
            // even if absolutePath is set.
            if (!bean.path.startsWith("/") && (bean.absolutePath.isNullOrEmpty())) {
                holder.ivImage.load(bean.path) {
                    // The memory cache stays on here, so scrolling back can reuse decoded
                    // thumbnails, while the disk and network caches stay off.
                    memoryCachePolicy(CachePolicy.ENABLED)
                    diskCachePolicy(CachePolicy.DISABLED)
                    networkCachePolicy(CachePolicy.DISABLED)
                    error(R.mipmap.picture_icon_data_error)
                    placeholder(R.mipmap.picture_icon_placeholder)
                }
            } else {
                val path = if (!(bean.absolutePath.isNullOrEmpty()) && !bean.path.startsWith("/")) {
                    bean.absolutePath
                } else {
                    bean.path
                }

                holder.ivImage.load(File(path)) {
                    memoryCachePolicy(CachePolicy.ENABLED)
                    diskCachePolicy(CachePolicy.DISABLED)
                    networkCachePolicy(CachePolicy.DISABLED)
                    error(R.mipmap.picture_icon_data_error)
                    placeholder(R.mipmap.picture_icon_placeholder)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
