/*
 * Shows one level's options as a vertical list and marks the selected row with a colour and a
 * check image. setData supplies the options and the starting selection, and setChecked later
 * changes the selection. A row click does not select anything itself: it reports the tab index,
 * the current index and the clicked index to OnSelectedChangeListener, and the owner then calls
 * setChecked or setData to update the display.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.daltator.lib_widget.R;

public class ItemListView extends RecyclerView {
    private ItemAdapter adapter;
    private OnSelectedChangeListener listener;
    /**
     * Source of the rows (data.list); curPosition starts from data.selectedIndex each time setData
     * runs.
     */
    private Item data;
    //当前选中位置
    private int curPosition = -1;
    //所在tab
    private int tabPosition;
    /**
     * initAttrs replaces these defaults, but only rows bound after the change use the new values.
     */
    private int normalItemColor;
    private int selectedItemColor;
    private int selectedItemPic;

    public interface OnSelectedChangeListener {
        /**
         * tab选项发生改变
         * @param tabPosition 显示结果位置
         * @param oldPosition 老位置
         * @param newPosition 新位置
         */
        void onListItemSelectedChange(int tabPosition, int oldPosition, int newPosition);
    }

    public ItemListView(Context context) {
        this(context, null);
    }

    public ItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The layout manager must be a LinearLayoutManager, because setData casts getLayoutManager()
     * to that type for its delayed scroll.
     */
    private void init(){

        normalItemColor = getResources().getColor(R.color.txt_999);;
        selectedItemColor = getResources().getColor(R.color.txt_blue);;
        selectedItemPic = R.mipmap.default_checked;
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        setLayoutManager(manager);
    }

    public void initAttrs(int normalItemColor, int selectedItemColor,
                         int selectedItemPic){
        this.normalItemColor = normalItemColor;
        this.selectedItemColor = selectedItemColor;
        this.selectedItemPic = selectedItemPic;
    }

    public void setListener(OnSelectedChangeListener listener){
        this.listener = listener;
    }

    public int getTabPosition(){
        return this.tabPosition;
    }
    /**
     * 设置数据源，第一步
     * @param position 所在tab
     * @param item 数据源+选中状态
     */
    public void setData(int position, Item item){
        if(item == null){
            return;
        }
        this.data = item;
        tabPosition = position;
        // The adapter is created once and reused, so later setData calls only swap data and
        // refresh.
        if(adapter == null){
            adapter = new ItemAdapter();
            setAdapter(adapter);
        }
        curPosition = item.selectedIndex;

        adapter.notifyDataSetChanged();
        if(curPosition > -1){
            // The scroll is posted 100 ms later so it runs after the refresh has laid out rows,
            // and offset 0 puts the selected row at the top; the Runnable reads curPosition when
            // it runs, so a setChecked in between changes the target.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(curPosition, 0);
                }
            },100);
        }
    }

    /**
     * 设置选中，第二步
     * 当重新定位数据时用到，添加tab也相当于是重新定位
     * @param position 选中位置，-1为无选中
     */
    public void setChecked(int position){
        if(adapter == null){
            return;
        }
        if(data == null || data.list == null){
            return;
        }
        // Only an in-range index different from the current one is selected; any other value,
        // including the index already selected, clears the selection. With 5 rows and curPosition
        // 2, setChecked(4) gives 4, while setChecked(2) or setChecked(7) gives -1.
        if(position > -1 && position < data.list.size() && position != curPosition){
            curPosition = position;
        }else{
            curPosition = -1;
        }
        adapter.notifyDataSetChanged();
    }
    //每个item的布局
    class ViewHolder extends RecyclerView.ViewHolder{
        public View main;
        public ImageView iv;
        public TextView tv;
        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_selected);
            tv = itemView.findViewById(R.id.tv_item_name);
            main = itemView;
        }
    }
    //创建adapter
    class ItemAdapter extends RecyclerView.Adapter<ViewHolder>{
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_jd_select_view, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // No rows are bound without data, since getItemCount then reports zero.
            if(data == null || data.list == null) return;;
            if(data.list.get(position) == null){
                holder.tv.setText("");
                holder.iv.setVisibility(GONE);
                holder.main.setOnClickListener(null);
                return;
            }
            // Entries must implement IItem or this cast throws. A null entry shows an empty row
            // that reports no click.
            IItem o = (IItem) data.list.get(position);
            holder.tv.setText(o.getDisplayName());
            holder.iv.setImageResource(selectedItemPic);

            // Both branches set colour and visibility because holders are recycled and may still
            // carry another row's state.
            if(position == curPosition){
                holder.tv.setTextColor(selectedItemColor);
                holder.iv.setVisibility(VISIBLE);
            }else{
                holder.tv.setTextColor(normalItemColor);
                holder.iv.setVisibility(GONE);
            }
            holder.tv.requestLayout();
            // The position is stored as a tag so the click handler reads it when the click
            // happens.
            holder.main.setTag(R.id.tag_obj, position);
            holder.main.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = (int) v.getTag(R.id.tag_obj);
                    // Clicking the row that is already selected reports nothing, and without a
                    // listener clicks do nothing at all.
                    if(curPosition != p && listener != null){
                        listener.onListItemSelectedChange(tabPosition, curPosition, p);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows until setData has provided a list.
            if(data != null && data.list != null){
                return data.list.size();
            }
            return 0;
        }
    }

}
