/*
 * Keeps app-wide settings and session values as static accessors over the application context's
 * default SharedPreferences, plus one field held only in memory. Most setters write with commit(),
 * which blocks until the value is stored, and return true whenever no exception is thrown. The
 * preference getters fall back to an empty string, 0, an empty list or null when a key is unset.
 * The user name is kept by the lib_module ClientStateManager, and clearData empties the login
 * token in both stores. Workplace search history and user rights are stored as JSON text and
 * parsed back on read.
 */
package cn.com.daltator.sfa.utils.manager;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.sfa.AppContext;
import cn.com.daltator.sfa.api.model.UserRight;
import cn.com.daltator.sfa.api.model.card.ResultWorkPlaceList;
import cn.com.daltator.sfa.api.model.card.Workplace;

import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备全局对象<br>
 * 相当于一个配置管理器<br>
 * 用于全局数据存储和读取<br>
 */
@Deprecated
public class ClientStateManager {
	public static final String USER_AGENT = "USER_AGENT";
	private static final String CLIENT_ID ="client_id";
	private static final String DEVICE_ID ="device_id";
	private static final String USER_NAME_KEY = "USER_NAME_KEY";
	private static final String LOGIN_TOKEN_KEY = "LOGIN_TOKEN_KEY";
	private static final String CARD_SEARCH_HISTORY = "CARD_SEARCH_HISTORY";
	private static final String MENU_NUM = "MENU_NUM";
	private static final String USER_RIGHT = "USER_RIGHT";//权限控制

	/**
	 * Not persisted, so unlike the preference values it is null again after every process start
	 * until setMenuCode runs.
	 */
	private static String menuCode;


	/**
	 * Only the login token is cleared, in this store and in the lib_module store; the user id,
	 * client id, device id and other keys keep their values.
	 */
	public static void clearData(){
		setLoginToken("");
		cn.com.daltator.lib_module.ClientStateManager.setLoginToken("");
	}

	public static String getMenuCode() {
		return menuCode;
	}

	public static void setMenuCode(String menuCode) {
		ClientStateManager.menuCode = menuCode;
	}

	//SharedPreferences
	public static String getClientId() {
		return PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).getString(CLIENT_ID, "");
	}

	/**
	 * The argument is saved under the client id key; true means commit() ran without throwing, and
	 * commit()'s own boolean result is not consulted.
	 */
	public static boolean setClientId(String push_tag) {
		boolean bRet = false;
		try {
			PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).edit().putString(CLIENT_ID, push_tag).commit();
			bRet = true;
		} catch (Exception e) {
			
		}
		return bRet;
	}

	//SharedPreferences
	public static String getDeviceId() {
		return PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).getString(DEVICE_ID, "");
	}

	public static boolean setDeviceId(String push_tag) {
		boolean bRet = false;
		try {
			PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).edit().putString(DEVICE_ID, push_tag).commit();
			bRet = true;
		} catch (Exception e) {

		}
		return bRet;
	}

	/**
	 * An empty token is how clearData ends the session, and getLoginToken then returns that empty
	 * string, the same as when no token was ever saved.
	 */
	public static boolean setLoginToken(String token) {
		boolean bRet = false;
		try {
			PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).edit().putString(LOGIN_TOKEN_KEY, token).commit();
			bRet = true;
		} catch (Exception e) {

		}
		return bRet;
	}

	public static String getLoginToken() {
		return PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).getString(LOGIN_TOKEN_KEY, "");
	}
	
	/***
	 * 获取登陆用户
	 * @return
	 */
	public static String getUserName() {
        // User name and user id are one value, kept by the lib_module manager rather than in this
        // class's preferences.
        return cn.com.daltator.lib_module.ClientStateManager.getUserId();
	}
	
	public static boolean setUserName(String username) {
        try {
            cn.com.daltator.lib_module.ClientStateManager.setUserId(username);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
	/**
	 * 用于保存搜索历史
	 * @param value
	 * @return
	 */
	public static boolean setCardSearhHistory(List<Workplace> value) {
		boolean bRet = false;
		try {
			// Wrapping the list under the key workplaceList gives JSON of the form
			// {"workplaceList":[...]}, the shape that getCardSearchHistory parses back through
			// ResultWorkPlaceList.
			Map<String, List<Workplace>> map = new HashMap<>();
			map.put("workplaceList", value);

			String json = JSONObject.toJSONString(map);
			// The stored history is replaced as a whole on each call, so callers must pass the
			// complete list rather than one new entry.
			PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).edit().putString(CARD_SEARCH_HISTORY, json).commit();
			
			bRet = true;
		} catch (Exception e) {
		
		}
		return bRet;
	}
	

	public static List<Workplace> getCardSearchHistory() {
		List<Workplace> lst = null;
		try {
			String strVal = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).getString(CARD_SEARCH_HISTORY, "");
			// An unset key yields an empty string, and parsing is skipped.
			if (!TextUtils.isEmpty(strVal)) {
				ResultWorkPlaceList resultWorkPlaceList = FastJsonInstrumentation.parseObject(strVal, ResultWorkPlaceList.class);
				if (resultWorkPlaceList!=null) {
					lst = resultWorkPlaceList.getWorkplaceList();
				}
			}
		} catch (Exception e) {
			// A parse failure is logged and falls through to the empty-list return below.
			LogUtils.e("ClientStateManager", e.getMessage());
		}
		// Never returns null: an unset key, unparsable text or a missing list all become a new
		// empty ArrayList.
		return lst==null? new ArrayList<Workplace>():lst;
	}
	
	public static int getMenuNum() {
		// Defaults to 0 when no count has been saved.
		return PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).getInt(MENU_NUM, 0);
	}

	public static boolean setMenuNum(int value) {
		boolean bRet = false;
		try {
			PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).edit().putInt(MENU_NUM, value).commit();
			bRet = true;
		} catch (Exception e) {

		}
		return bRet;
	}

	public static String getUserAgent() {
		return PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).getString(USER_AGENT, "");
	}

	public static boolean setUserAgent(String userAgent) {
		boolean bRet = false;
		try {
			PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).edit().putString(USER_AGENT, userAgent).commit();
			bRet = true;
		} catch (Exception e) {

		}
		return bRet;
	}

	public static boolean setUserRight(UserRight right) {
		boolean bRet = false;
		try {
			// A null right is stored as an empty string, which getUserRight reads back as null.
			PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).edit().putString(USER_RIGHT,
					right == null?"":FastJsonInstrumentation.toJSONString(right)).commit();
			bRet = true;
		} catch (Exception e) {

		}
		return bRet;
	}

	public static UserRight getUserRight() {
		String userRight = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).getString(USER_RIGHT, "");
		// Unlike getCardSearchHistory, a parse failure here is not caught and reaches the caller.
		return TextUtils.isEmpty(userRight) ? null : FastJsonInstrumentation.parseObject(userRight, UserRight.class);
	}
}
