/*
 * Binds each relation entry to a row showing its relationName and a selected or normal icon,
 * chosen by the entry's isSelected flag. The adapter never changes selection itself: each holder
 * forwards clicks as a layout position to itemClickListener, and the owner updates the flags and
 * notifies the adapter.
 */
package cn.com.daltator.sfa.module.scan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.api.model.scan.ResultScanService

class RelationshipBindAdapter(
    val context: Context,
    val data: List<ResultScanService.InternalJsonDataEntity>
) : RecyclerView.Adapter<RelationshipBindAdapter.ViewHolder>() {

    /**
     * While this is null, row clicks are ignored.
     */
    var itemClickListener : ((Int)-> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_bind_relation_choose, parent, false)
        return ViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = data[position]
        holder.tvRelation.text = info.relationName
        if (info.isSelected){
            holder.ivChoose.setImageResource(R.mipmap.icon_select_selected)
        }else{
            holder.ivChoose.setImageResource(R.mipmap.icon_select_normal)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Keeping the adapter lets the click read the listener at click time, so a listener set after
     * holders exist still fires.
     */
    class ViewHolder(val adapter : RelationshipBindAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivChoose = itemView.findViewById<ImageView>(R.id.iv_choose)
        val tvRelation = itemView.findViewById<TextView>(R.id.tv_relation)
        init {
            itemView.setOnClickListener {
                adapter.itemClickListener?.invoke(layoutPosition)
            }
        }
    }
}
