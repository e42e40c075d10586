/*
 * Title bar contract where implementers give the title text, back handling and optional right
 * image or text, while titleLayout defaults to a shared layout and right does nothing.
 */
package cn.com.daltator.lib_module.base

import androidx.databinding.ObservableField
import cn.com.daltator.lib_module.R

interface ITitle {
    //是否需要标题用布局id R.layout.****，id需要绑定viewModel,参考 viewModel:ITitle
    fun titleLayout(): Int {
        return R.layout.lib_module_title
    }

    //是否隐藏左边按钮，返回是否隐藏
    fun getHideLeftBtn(): Boolean

    //左边按钮的点击事件
    fun back()

    fun right() {

    }

    //标题名字，observableField
    fun getTitleString(): ObservableField<String>

    //右边按钮的ImageId，复写了此id，右上角ImageView可见
    fun getRightImage(): Int?

    //右边按钮的Text，复写了此id，右上角TextView可见
    fun getRightText(): String?


}
