/*
 * Opens menus when tapped and builds the home-screen menu model. Static fields hold the menu
 * opened last (code, name, id) and the picture-upload rights found during a build, so this state
 * is shared app-wide; the singleton instance holds no fields of its own. getMainMenuData turns a
 * rights response into a "recent" group plus one group per group number, each padded with empty
 * cells to a multiple of four. setAmount writes unread counts onto the UserRight objects of the
 * same response. onClickMenu records the chosen menu, then opens a native screen or a
 * token-bearing web page; jump sends push intents through it.
 */
package cn.com.daltator.sfa.common.menu;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import bluemoon.com.lib_x5.utils.JsBridgeUtil;

import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.sfa.WebViewActivity;
import cn.com.daltator.sfa.api.http.SfaApi;
import cn.com.daltator.sfa.api.model.ModelNum;
import cn.com.daltator.sfa.api.model.ResultUserRight;
import cn.com.daltator.sfa.api.model.UserRight;
import cn.com.daltator.sfa.module.main.MainActivity;
import cn.com.daltator.sfa.module.offlineuploadpic.PicUploadActivity;
import cn.com.daltator.sfa.module.track.TrackManager;
import cn.com.daltator.sfa.utils.CustomCameraUtil;
import cn.com.daltator.sfa.utils.PublicUtil;
import cn.com.daltator.sfa.utils.ViewUtil;
import cn.com.daltator.sfa.utils.check.CheckReportHelper;
import cn.com.daltator.sfa.utils.manager.ClientStateManager;

import com.bluemoon.lib_sdk.utils.LibPublicUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MenuManager {
    /**
     * Created on the first getInstance call.
     */
    private static MenuManager       instance;
    /**
     * Set only when a built rights list contains the picture-upload code, so a value from an
     * earlier build stays if a later list lacks that code.
     */
    private static UserRight         picUploadRight;
    /**
     * Same as picUploadRight, but taken from the recent-use history list.
     */
    private static UserRight         picUploadRecentRight;
    /**
     * 当前所在菜单
     */
    private static String sCurrentMenuCode;
    /**
     * These are null until the first onClickMenu or clear call.
     */
    private static String sCurrentMenuName;
    private static String sCurrentMenuId;

    public static final String MENU_CODE_PICTURE_UPLOAD = "wb_picture_upload";       //图片上传
    public static final String MENU_CODE_CUSTOM_PHOTO = "wb_CUSTOM_PHOTO";       //自定义照片
    public static final String MENU_CODE_EMPTY = "empty";
    public static final String MENU_CODE_FACE_RECORD = "face_check_result";
    public static final String MENU_CODE_FACE_RECORD_WB = "wb_face_check_result";


    /**
     * Resets to empty strings, not null, so after clear the getters return "".
     */
    public static void clear() {
        setCurrentMenuCode("");
        setCurrentMenuName("");
        setCurrentMenuId("");
    }

    public static String getCurrentMenuCode() {
        return sCurrentMenuCode;
    }

    public static void setCurrentMenuCode(String sCurrentMenuCode) {
        MenuManager.sCurrentMenuCode = sCurrentMenuCode;
    }

    public static String getCurrentMenuId() {
        return sCurrentMenuId;
    }

    public static void setCurrentMenuId(String sCurrentMenuId) {
        MenuManager.sCurrentMenuId = sCurrentMenuId;
    }

    public static String getCurrentMenuName() {
        return sCurrentMenuName;
    }

    public static void setCurrentMenuName(String sCurrentMenuName) {
        MenuManager.sCurrentMenuName = sCurrentMenuName;
    }

    public static MenuManager getInstance() {
        if (instance == null) {
            instance = new MenuManager();
        }
        return instance;
    }

    /**
     * 进入菜单
     *
     * @param userRight
     */
    public void onClickMenu(Activity main, UserRight userRight) {
        // A null right is ignored, and a tap that isFastDoubleClick flags within 1000 ms is
        // dropped before any state is recorded or any screen opens.
        if (userRight == null) {
            return;
        }
        if (LibPublicUtil.isFastDoubleClick(1000)) {
            return;
        }
        //记录当前菜单
        setCurrentMenuId(userRight.getMenuId());
        setCurrentMenuCode(userRight.getMenuCode());
        setCurrentMenuName(userRight.getMenuName());
        //设置埋点
        TrackManager.addBody(userRight.getMenuId(), userRight.getMenuName(), userRight.getUrl());

        // The menu is recorded and tracked before the branch below. Even a menu that only shows
        // the "needs update" toast is therefore stored as current.
        ClientStateManager.setUserRight(userRight);
        CheckReportHelper.Companion.getInstance().checkToUpload(main, userRight.getMenuName());

        // Any exception raised while opening is caught and its message is toasted. The history
        // save sits after the branch inside this try, so a failed open also skips saving the menu
        // as recently used.
        try {
            if (MenuManager.MENU_CODE_CUSTOM_PHOTO.equals(userRight.getMenuCode())) {//自定义照片
                CustomCameraUtil.Companion.updateStoreInfo(null, null);
                CustomCameraUtil.Companion.open(main, 0, false, false, 0, true, "");
            } else if (MenuManager.MENU_CODE_PICTURE_UPLOAD.equals(userRight.getMenuCode())) {//图片上传
                Intent intent = new Intent(main, PicUploadActivity.class);
                main.startActivity(intent);
            } else {
                if (!TextUtils.isEmpty(userRight.getUrl())) {
                    // The login token goes in as a query parameter, joined with & when the URL
                    // already has a query: "/p?a=1" becomes "/p?a=1&token=T", and "/p" becomes
                    // "/p?token=T".
                    String freeUrl = userRight.getUrl() + (userRight.getUrl().contains("?") ? "&" : "?") + "token="
                        + ClientStateManager.getLoginToken();
                    LogUtils.d("url==>" + userRight.getUrl());
                    // The menu name is passed as the page title only when getTitleType returns 1
                    // for the full URL; otherwise the title is null.
                    WebViewActivity.startAction(main, freeUrl, JsBridgeUtil.getTitleType(freeUrl) == 1 ? userRight.getMenuName() : null);
                } else {//不是原生功能的 地址为空的情况
                    ViewUtil.toast("此功能需要更新版本才能使用！");
                }
            }
            //保存最近使用的菜单
            SfaApi.saveHistoryAppRights(ClientStateManager.getLoginToken(), userRight.getMenuId(), userRight.getMenuCode(), null);
        } catch (Exception e) {
            e.printStackTrace();
            ViewUtil.toast(e.getMessage());
        }
    }

    public List<MainMenuLayer1Entity> getMainMenuData(ResultUserRight.RightsBean rights) {
        // The recent group is always first. It is added even when rights is null or the history is
        // empty, and in that case its show-list stays empty.
        List<MainMenuLayer1Entity> dataList = new ArrayList<>();

        //最近使用的
        final MainMenuLayer1Entity layer1Recent = new MainMenuLayer1Entity("recent_use");
        layer1Recent.setType("1");
        layer1Recent.setTitle("最近使用");
        dataList.add(layer1Recent);

        if (rights != null) {
            //最近使用的
            List<UserRight> historyList = rights.getHistoryList();
            if (historyList != null && !historyList.isEmpty()) {
                for (UserRight userRight : historyList) {
                    MainMenuLayer1Entity.MainMenuLayer2Entity layer2Entity = new MainMenuLayer1Entity.MainMenuLayer2Entity(layer1Recent.getGroupId());
                    layer2Entity.setMenuName(userRight.getMenuName());
                    layer2Entity.setIconUrl(userRight.getIconImg());
                    layer2Entity.setUserRight(userRight);
                    layer1Recent.getChildMenus().add(layer2Entity);
                    if (MENU_CODE_PICTURE_UPLOAD.equals(userRight.getMenuCode())) {
                        setPicUploadRecentRight(userRight);
                    }
                }
                //填充空白
                int emptyMenuNum = (4 - (historyList.size() %  4)) % 4;
                for (int i = 0; i < emptyMenuNum; i++) {
                    MainMenuLayer1Entity.MainMenuLayer2Entity layer2Entity = new MainMenuLayer1Entity.MainMenuLayer2Entity(layer1Recent.getGroupId());
                    layer2Entity.setEmptyMenu(true);
                    layer1Recent.getChildMenus().add(layer2Entity);
                }
                // The recent group always shows all its cells; only function groups check the
                // stored status map below.
                layer1Recent.getShowChildMenus().addAll(layer1Recent.getChildMenus());
            }

            //功能菜单
            List<UserRight> rightsList = rights.getRightsList();
            if (rightsList != null && !rightsList.isEmpty()) {
                // The TreeMap orders groups by ascending group number whatever order the rights
                // arrive in, while items inside a group keep their input order.
                TreeMap<Integer, MainMenuLayer1Entity> layoutMaps = new TreeMap<>();

                for (UserRight userRight : rightsList) {
                    int groupNum = userRight.getGroupNum();
                    MainMenuLayer1Entity layer1Entity = layoutMaps.get(groupNum);
                    if (layer1Entity == null) {
                        // The first right seen for a group number supplies that group's title;
                        // later rights with a different group name do not change it.
                        layer1Entity = new MainMenuLayer1Entity(userRight.getGroupNum()+"");
                        layer1Entity.setTitle(userRight.getGroupName() + "");
                        layoutMaps.put(groupNum, layer1Entity);
                    }
                    MainMenuLayer1Entity.MainMenuLayer2Entity layer2Entity = new MainMenuLayer1Entity.MainMenuLayer2Entity(layer1Entity.getGroupId());
                    layer2Entity.setMenuName(userRight.getMenuName());
                    layer2Entity.setIconUrl(userRight.getIconImg());
                    layer2Entity.setUserRight(userRight);
                    layer1Entity.getChildMenus().add(layer2Entity);

                    if (MENU_CODE_PICTURE_UPLOAD.equals(userRight.getMenuCode())) {
                        // If several rights carry the picture-upload code, the last one wins.
                        setPicUploadRight(userRight);
                    }
                }

                //填充空白
                Map<String, Boolean> menuStatusMap = cn.com.daltator.lib_module.ClientStateManager.INSTANCE.getMenuStatusMap();
                for (Integer key : layoutMaps.keySet()) {
                    MainMenuLayer1Entity layer1Entity = layoutMaps.get(key);
                    if (layer1Entity == null)
                        continue;
                    int emptyMenuNum = (4 - (layer1Entity.getChildMenus().size() %  4)) % 4;
                    for (int i = 0; i < emptyMenuNum; i++) {
                        MainMenuLayer1Entity.MainMenuLayer2Entity layer2Entity = new MainMenuLayer1Entity.MainMenuLayer2Entity(layer1Entity.getGroupId());
                        layer2Entity.setEmptyMenu(true);
                        layer1Entity.getChildMenus().add(layer2Entity);
                    }

                    // A group with a stored status fills its show-list only when that status is
                    // true; false or null leaves it empty. A group with no stored status is filled
                    // by default.
                    if (menuStatusMap.containsKey(layer1Entity.getGroupId())){
                        Boolean status = menuStatusMap.get(layer1Entity.getGroupId());
                        if (status != null && status && !layer1Entity.getChildMenus().isEmpty()){
                            layer1Entity.getShowChildMenus().addAll(layer1Entity.getChildMenus());
                        }
                    }else {
                        if (!layer1Entity.getChildMenus().isEmpty()) {
                            layer1Entity.getShowChildMenus().addAll(layer1Entity.getChildMenus());
                        }
                    }
                    // Each group is added to the result whether or not its show-list was filled.
                    dataList.add(layer1Entity);
                }
            }
        }
        return dataList;
    }

    /**
     * 设置菜单的数量
     *
     * @param rights
     * @param modelNum
     */
    public void setAmount(ResultUserRight.RightsBean rights, List<ModelNum> modelNum) {
        // Nothing changes unless rights and a non-empty count list are given. An empty count list
        // therefore keeps the old amounts instead of setting them to zero.
        if (rights != null && modelNum != null && !modelNum.isEmpty()) {
            //功能菜单
            List<UserRight> rightsList = rights.getRightsList();
            if (rightsList != null && !rightsList.isEmpty()) {
                for (UserRight userRight : rightsList) {
                    // This is a linear search per right, and the first count with a matching menu
                    // id wins. A right with a null id, or with no match, is set to 0.
                    boolean isNum = false; //接口返回数字的标识
                    for (ModelNum num : modelNum) {
                        if (userRight.getMenuId() != null && num != null && userRight.getMenuId().equals(num.getMenuId())) {
                            userRight.setAmount(num.getNotReadCount());
                            isNum = true;
                            break;
                        }
                    }
                    if (!isNum) { //如果没找到对应menuId的数量，初始化数量为0
                        userRight.setAmount(0L);
                    }
                }
            }

            //最近使用的
            List<UserRight> historyList = rights.getHistoryList();
            // This return comes only after the function list is done, so a missing history list
            // still lets the function counts be set.
            if (historyList == null || historyList.isEmpty())
                return;
            for (UserRight userRight : historyList) {
                boolean isNum = false; //接口返回数字的标识
                for (ModelNum num : modelNum) {
                    if (userRight.getMenuId() != null && num != null && userRight.getMenuId().equals(num.getMenuId())) {
                        userRight.setAmount(num.getNotReadCount());
                        isNum = true;
                        break;
                    }
                }
                if (!isNum) { //如果没找到对应menuId的数量，初始化数量为0
                    userRight.setAmount(0L);
                }
            }
        }

    }

    /**
     * Null until a build has seen the picture-upload code in the rights list.
     */
    public static UserRight getPicUploadRight() {
        return picUploadRight;
    }

    public static void setPicUploadRight(UserRight rightPicUpload) {
        MenuManager.picUploadRight = rightPicUpload;
    }

    public static UserRight getPicUploadRecentRight() {
        return picUploadRecentRight;
    }

    public static void setPicUploadRecentRight(UserRight picUploadRecentRight) {
        MenuManager.picUploadRecentRight = picUploadRecentRight;
    }

    public void jump(MainActivity aty, Intent intent) {
        String menuCode = PublicUtil.getPushView(intent);
        // A push opens a menu unless its code is one of the two face-record codes. Otherwise a
        // non-empty code other than "h5" opens directly, while "h5" also needs a non-empty url. So
        // "h5" with an empty url, or an empty code, does nothing.
        String url = PublicUtil.getPushUrl(intent);
        //推送消息，直接跳转
        if (!MENU_CODE_FACE_RECORD.equals(menuCode) && !MENU_CODE_FACE_RECORD_WB.equals(menuCode)
                && ((!TextUtils.isEmpty(menuCode) && !"h5".equals(menuCode)) || "h5".equals(menuCode) && !TextUtils.isEmpty(url))) {
            UserRight userRight = new UserRight();
            userRight.setMenuCode(menuCode);
            userRight.setUrl(url);
            // The right is built from the push code and url alone, not looked up in the user's
            // rights list. Its name is empty, so onClickMenu records a blank current name and
            // passes an empty title when getTitleType is 1.
            userRight.setMenuName("");
            onClickMenu(aty, userRight);
        }
    }
}
