/*
 * Models one home-menu group and its menus. childMenus holds every menu of the group.
 * showChildMenus is either empty or a full copy of childMenus, as MainMenuLayer1Adapter toggles
 * it. Both lists are final and are changed in place through their getters.
 */
package cn.com.daltator.sfa.common.menu;

import java.util.ArrayList;
import java.util.List;

import cn.com.daltator.sfa.api.model.UserRight;

/**
 * 首页菜单分组（第一层）：标题与其下的菜单（第二层）
 */
public class MainMenuLayer1Entity {
    /**
     * Fixed at construction, because the expand state is saved under this id.
     */
    private final String groupId;
    private String type;
    private String title;
    /**
     * Filled in place through getChildMenus(), since the reference itself cannot be replaced.
     */
    private final List<MainMenuLayer2Entity> childMenus = new ArrayList<>();
    private final List<MainMenuLayer2Entity> showChildMenus = new ArrayList<>();

    public MainMenuLayer1Entity(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MainMenuLayer2Entity> getChildMenus() {
        return childMenus;
    }

    /** 展开时显示的菜单，收起时为空 */
    public List<MainMenuLayer2Entity> getShowChildMenus() {
        return showChildMenus;
    }

    /**
     * One menu cell. It keeps its group's id and the UserRight it stands for, with menuName and
     * iconUrl as its own display fields.
     */
    public static class MainMenuLayer2Entity {
        private final String groupId;
        private String menuName;
        private String iconUrl;
        private UserRight userRight;
        /**
         * Defaults to false, and its getter is named getEmptyMenu rather than isEmptyMenu.
         */
        private boolean emptyMenu;

        public MainMenuLayer2Entity(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public UserRight getUserRight() {
            return userRight;
        }

        public void setUserRight(UserRight userRight) {
            this.userRight = userRight;
        }

        public boolean getEmptyMenu() {
            return emptyMenu;
        }

        public void setEmptyMenu(boolean emptyMenu) {
            this.emptyMenu = emptyMenu;
        }
    }
}
