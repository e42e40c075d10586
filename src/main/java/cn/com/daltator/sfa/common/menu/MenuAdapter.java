/*
 * Grid adapter for menu sections. Header rows use the old header layout and draw nothing. Each
 * item row is either a blank white placeholder or shows the menu name, its icon and an unread
 * indicator. The picture-upload item shows only a red dot when its amount is positive. Every other
 * item shows a numeric badge, which switches to a "more" string above 99.
 */
package cn.com.daltator.sfa.common.menu;

import android.widget.ImageView;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.utils.ImageGlideUtil;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

@Deprecated
public class MenuAdapter extends BaseSectionQuickAdapter<MenuSection, BaseViewHolder> {

    public MenuAdapter() {
        // The data list starts as null and is supplied to the adapter later.
        super(R.layout.main_gridview_item, R.layout.item_menu_old_head, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final MenuSection item) {
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuSection item) {
        // Placeholder cells carry the code "empty", the same value as MenuManager.MENU_CODE_EMPTY.
        // Every child view is hidden, so the cell is a plain white tile.
        if ("empty".equals(item.t.getMenuCode())) {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));

            helper.setVisible(R.id.txt_menu_item, false);
            helper.setVisible(R.id.img_menu_item, false);
            helper.setVisible(R.id.txt_dispatch_count, false);
        } else {
            helper.setText(R.id.txt_menu_item, item.t.getMenuName());
            final ImageView imageView = helper.getView(R.id.img_menu_item);
            ImageGlideUtil.displayImage(item.t.getIconImg(), imageView);
            long amount = item.t.getAmount();
            if (MenuManager.MENU_CODE_PICTURE_UPLOAD.equals(item.t.getMenuCode())) {
                helper.setVisible(R.id.txt_dispatch_count, false);
                helper.setVisible(R.id.v_red_point, amount > 0);
            } else {
                helper.setVisible(R.id.txt_dispatch_count, amount > 0);
                helper.setVisible(R.id.v_red_point, false);
                // Amount 5 shows "5" and amount 150 shows more_amount. The text is set even when
                // the badge is hidden for amount 0.
                helper.setText(R.id.txt_dispatch_count, amount > 99 ? mContext.getString(R.string.more_amount) : amount + "");

            }
            helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_white));
            // Visibility is restored explicitly because a recycled holder may have been hidden
            // while showing a placeholder.
            helper.setVisible(R.id.txt_menu_item, true);
            helper.setVisible(R.id.img_menu_item, true);
        }
    }
}
