/*
 * Wraps a UserRight as a menu row for a sectioned list, or stands for a header row carrying only a
 * title string.
 */
package cn.com.daltator.sfa.common.menu;

import cn.com.daltator.sfa.api.model.UserRight;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 旧版菜单列表的分组项：分组标题或一个菜单
 */
public class MenuSection extends SectionEntity<UserRight> {

    public MenuSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MenuSection(UserRight userRight) {
        super(userRight);
    }
}
