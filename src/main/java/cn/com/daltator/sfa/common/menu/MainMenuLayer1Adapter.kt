/*
 * Binds home-menu groups, where each row shows a title over a four-column grid of that group's
 * visible menus. A group counts as expanded when its showChildMenus list is non-empty. Tapping the
 * title toggles that list, saves the new state through ClientStateManager keyed by groupId, and
 * rebinds the row.
 */
package cn.com.daltator.sfa.common.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.R

/**
 * 首页菜单分组：标题，点击展开或收起其下的菜单宫格，展开状态按分组保存
 */
class MainMenuLayer1Adapter(val data: List<MainMenuLayer1Entity>) :
    RecyclerView.Adapter<MainMenuLayer1Adapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_main_menu_layer_1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = data[position]
        holder.tvTitle.text = entity.title
        holder.rvMenu.layoutManager = GridLayoutManager(holder.itemView.context, 4)
        // The grid adapter gets the live showChildMenus list, and a fresh layout manager and
        // adapter are set on every bind.
        holder.rvMenu.adapter = MainMenuLayer2Adapter(entity.showChildMenus)
        holder.rvMenu.visibility = if (entity.showChildMenus.isEmpty()) View.GONE else View.VISIBLE
        // The arrow turns to 180 degrees while expanded and back to 0 when collapsed.
        holder.ivArrow.rotation = if (entity.showChildMenus.isEmpty()) 0f else 180f
        // Groups with no child menus are hidden entirely, whatever their expand state.
        holder.itemView.visibility = if (entity.childMenus.isEmpty()) View.GONE else View.VISIBLE
        holder.tvTitle.setOnClickListener {
            // Expanding copies all childMenus, and collapsing clears the list, so a group of 6
            // menus toggles between 6 and 0 shown.
            val expand = entity.showChildMenus.isEmpty()
            entity.showChildMenus.clear()
            if (expand) entity.showChildMenus.addAll(entity.childMenus)
            ClientStateManager.setMenuStatus(entity.groupId, expand)
            // Rebinding this position refreshes visibility, arrow and grid from the updated list.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val ivArrow: ImageView = view.findViewById(R.id.iv_arrow)
        val rvMenu: RecyclerView = view.findViewById(R.id.rv_menu)
    }
}
