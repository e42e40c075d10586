/*
 * Static converters for binding expressions: a two-way String/int pair, a List to ObservableList
 * copy, and an image setter that takes a resource id.
 */
package cn.com.daltator.mapnavigation.lib.databinding;

import android.widget.ImageView;

import androidx.databinding.InverseMethod;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.List;

/**
 * 通用的特定转换器可以写在这
 */

public class BmDataBindingUtil {
    /**
     * Declared as the inverse of convertIntToString for two-way binding. Text that does not parse,
     * such as "", "12a" or null, becomes -1, while "42" becomes 42.
     */
    @InverseMethod("convertIntToString")
    public static int convertStringToInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static String convertIntToString(int value) {
        return String.valueOf(value);
    }

    public static <T> ObservableList<T> convertObservableList(List<T> list) {
        // Null or empty input still yields a new empty list, so callers never receive null.
        // Otherwise the elements are copied, so later edits to the source list are not seen.
        if (list == null || list.size() == 0) {
            return new ObservableArrayList<>();
        } else {
            ObservableList<T> observableList = new ObservableArrayList<>();
            observableList.addAll(list);
            return observableList;
        }
    }

    /**
     * 通过资源id设置图片
     * @param view
     * @param id
     */
    public static void setSrc(ImageView view, int id) {
        view.setImageResource(id);
    }

}
