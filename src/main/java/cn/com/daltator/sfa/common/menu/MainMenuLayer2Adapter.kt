package cn.com.daltator.sfa.common.menu

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.utils.ImageGlideUtil

import kotlin.math.ceil

class MainMenuLayer2Adapter : RecyclerView.Adapter<MainMenuLayer2Adapter.ViewHolder> {

    val data: List<MainMenuLayer1Entity.MainMenuLayer2Entity>

    constructor(data: List<MainMenuLayer1Entity.MainMenuLayer2Entity>) : super() {
        this.data = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_main_menu_layer_2, parent, false)
        return ViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = data[position]

        holder.tvUnreadCount.visibility = View.INVISIBLE
        holder.vRedPoint.visibility = View.INVISIBLE
        holder.tvMenuText.visibility = View.VISIBLE
        holder.ivMenuIcon.visibility = View.VISIBLE

        if (entity.emptyMenu){
            holder.tvMenuText.visibility = View.INVISIBLE
            holder.ivMenuIcon.visibility = View.INVISIBLE
            holder.itemView.setBackgroundColor(Color.WHITE)
        }else{
            holder.itemView.setBackgroundResource(R.drawable.btn_white)
            ImageGlideUtil.displayImage(entity.iconUrl, holder.ivMenuIcon)
            holder.tvMenuText.text = entity.menuName

            val amount = entity.userRight?.amount ?: 0L
            if (amount > 0){
                if (entity.userRight?.menuCode == "wb_picture_upload"){
                    holder.vRedPoint.visibility = View.VISIBLE
                }else{
                    holder.tvUnreadCount.visibility = View.VISIBLE
                    if (amount > 99){
                        holder.tvUnreadCount.text = holder.tvUnreadCount.context.getString(R.string.more_amount)
                    }else{
                        holder.tvUnreadCount.text = amount.toString()
                    }
                }
            }
        }

        holder.itemView.setOnClickListener{ view ->
            if (!entity.emptyMenu) {
                entity.userRight?.let {
                    val activity = if (view.context is ContextWrapper) (view.context as ContextWrapper).baseContext as Activity else view.context as Activity
                    MenuManager.getInstance().onClickMenu(activity, entity.userRight!!)
                }
            }
        }

        //处理条目分割线（右边和下边）
        //非最后一列，显示右边分割线
        if (position % holder.gridCount == holder.gridCount - 1){
            holder.vDividerRight.visibility = View.INVISIBLE
        }else{
            holder.vDividerRight.visibility = View.VISIBLE
        }
        //非最后一行，显示下边分割线
        if (holder.isLastLine(position)){
            holder.vDividerBottom.visibility = View.INVISIBLE
        }else{
            holder.vDividerBottom.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return data.count()
    }

    class ViewHolder : RecyclerView.ViewHolder{

        val adapter: MainMenuLayer2Adapter
        val ivMenuIcon: ImageView
        val tvMenuText: TextView
        val tvUnreadCount: TextView
        val vRedPoint: View
        val vDividerRight: View

        val gridCount: Int
        val lineCount: Int
        val vDividerBottom: View

        constructor(adapter: MainMenuLayer2Adapter, view: View) : super(view) {
            this.adapter = adapter
            ivMenuIcon = view.findViewById(R.id.iv_menu_icon)
            tvMenuText = view.findViewById(R.id.tv_menu_text)
            tvUnreadCount = view.findViewById(R.id.tv_unread_count)
            vRedPoint = view.findViewById(R.id.v_red_point)

            vDividerRight = view.findViewById(R.id.v_divider_right)
            vDividerBottom = view.findViewById(R.id.v_divider_bottom)

            gridCount = 4
            lineCount = ceil(adapter.itemCount.times(1.0).div(gridCount)).toInt()
        }

        //当前条目所在行是否为最后一行
        fun isLastLine(position: Int): Boolean {
            val currentLine = ceil((position + 1).toDouble() / gridCount).toInt()
            return currentLine == lineCount
        }

        //当前条目所在行是否为第一行
        fun isFirstLine(position: Int): Boolean {
            return position < gridCount
        }
    }
}
