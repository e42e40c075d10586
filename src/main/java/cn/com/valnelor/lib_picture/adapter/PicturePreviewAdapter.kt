/*
 * Feeds a picture preview from ImageBean entries and can skip the first entry of data. When
 * removeFirstItem is set, adapter position p reads data[p + 1] and the count is one less than
 * data.size. Absolute paths load as files, and other paths go to Coil as strings. Both kinds load
 * with every cache off and use the same placeholder and error icons.
 */
package cn.com.valnelor.lib_picture.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valnelor.lib_picture.R
import cn.com.valnelor.lib_picture.bean.ImageBean

import coil.load
import coil.request.CachePolicy

import java.io.File

class PicturePreviewAdapter(val data: MutableList<ImageBean>, val removeFirstItem: Boolean) : RecyclerView.Adapter<PicturePreviewAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val ivImage: ImageView = view.findViewById(R.id.iv_image_preview)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bm_picture_preview, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Example: with four entries and removeFirstItem true, positions 0 to 2 show data[1] to
        // data[3], and data[0] never appears.
        val bean = if (removeFirstItem) {
            data[position + 1]
        } else {
            data[position]
        }

        // Absolute paths are local files, anything else is passed to the loader as is
        if (bean.path.startsWith("/")) {
            holder.ivImage.load(File(bean.path)) {
                // Nothing is cached, so each bind decodes the picture again. The placeholder shows
                // while it loads, and the error icon shows if decoding fails.
                diskCachePolicy(CachePolicy.DISABLED)
                memoryCachePolicy(CachePolicy.DISABLED)
                networkCachePolicy(CachePolicy.DISABLED)
                error(R.mipmap.picture_icon_data_error)
                placeholder(R.mipmap.picture_icon_placeholder)
            }
        } else {
            // Coil resolves the string by itself, so its form decides how the picture is fetched.
            holder.ivImage.load(bean.path) {
                diskCachePolicy(CachePolicy.DISABLED)
                memoryCachePolicy(CachePolicy.DISABLED)
                networkCachePolicy(CachePolicy.DISABLED)
                error(R.mipmap.picture_icon_data_error)
                placeholder(R.mipmap.picture_icon_placeholder)
            }
        }

    }

    override fun getItemCount(): Int {
        return if (removeFirstItem) {
            // Must stay in step with the offset in onBindViewHolder. It expects data to hold at
            // least one entry when removeFirstItem is set.
            data.size - 1
        } else {
            data.size
        }
    }
}
