/*
 * Shows the home menu as a vertical list, filled from IndexViewModel's LiveData and refreshed by
 * asking that view model to reload. initView sets up the list and pull-to-refresh, then initData
 * checks the login token and starts the rights, menu and notice requests. After that, initVM
 * registers observers that copy the results into mMenuData, the list the adapter holds. Badge
 * counts live in MenuManager, so each count update writes there first and then redraws the whole
 * adapter. onStart and the NoMenuRightEvent handler both clear MenuManager before asking for fresh
 * counts or rights.
 */
package cn.com.daltator.sfa.module.main.fragment

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.daltator.lib_common.util.ViewUtilExt
import cn.com.daltator.lib_common.util.log.logdOri
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.common.menu.MainMenuLayer1Adapter
import cn.com.daltator.sfa.common.menu.MainMenuLayer1Entity
import cn.com.daltator.sfa.common.menu.MenuManager
import cn.com.daltator.sfa.databinding.FragmentIndexBinding
import cn.com.daltator.sfa.event.NoMenuRightEvent
import cn.com.daltator.sfa.module.main.vm.IndexViewModel
import cn.com.daltator.sfa.module.notice.NoticeNewShowActivity
import cn.com.daltator.sfa.ui.ItemDecorationWidget
import cn.com.daltator.sfa.utils.DialogUtil
import cn.com.daltator.sfa.utils.picupload.PictureUploadService
import com.library.widget.recyclerview.SpaceHeaderOrFooterDecoration
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class IndexFragment : Hilt_IndexFragment() {
    override val vmContent: IndexViewModel  by viewModels() //创建内容ViewModel
    private lateinit var binding: FragmentIndexBinding
    override fun titleLayout(): Int = 0
    override val titleString: ObservableField<String> = ObservableField("")

    override fun mainLayoutId(): Int =
        cn.com.daltator.sfa.R.layout.fragment_index

    private var adapter: MainMenuLayer1Adapter? = null

    /**
     * The adapter keeps this same list instance, so updates change it in place with clear and
     * addAll instead of assigning a new list.
     */
    private val mMenuData: ArrayList<MainMenuLayer1Entity> = arrayListOf()

    override fun initView() {
        // This must run before any other line here, because every later step reaches the views
        // through binding.
        binding = mainBinding as FragmentIndexBinding
        binding.rvMain.setHasFixedSize(true)
        binding.rvMain.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(context)
        layoutManager.initialPrefetchItemCount = 32
        binding.rvMain.layoutManager = layoutManager
        binding.rvMain.setItemViewCacheSize(200)
        val widget = ItemDecorationWidget(
            0,
            ViewUtilExt.dp2px(10f, context).toInt(),
            null,
            false,
            false
        )
        widget.setColor(0xFFF4F3F2.toInt())
        binding.rvMain.addItemDecoration(widget)
        binding.rvMain.addItemDecoration(
            SpaceHeaderOrFooterDecoration(
                10f,
                SpaceHeaderOrFooterDecoration.Type.FOOTER
            )
        )


        adapter = MainMenuLayer1Adapter(mMenuData)
        binding.rvMain.adapter = adapter

        // Pull-to-refresh reloads the rights with both flags false, and the finishLoadAni observer
        // ends the refresh animation.
        binding.layoutRefresh.setOnRefreshListener { vmContent.getRightData(false, false) }

        // The requests start before the observers exist, but LiveData hands its latest value to
        // each new observer, so results that arrive first are not lost.
        initData()
        initVM()

    }

    private fun initVM() {
        vmContent.menuData.observe(viewLifecycleOwner) {
            // An empty result is ignored, so the menu keeps its earlier items instead of going
            // blank.
            if (it.isNotEmpty()) {
                mMenuData.clear()
                mMenuData.addAll(it)
                adapter?.notifyDataSetChanged()
            }
        }
        //结束动画
        vmContent.finishLoadAni.observe(viewLifecycleOwner) { binding.layoutRefresh.finishRefresh(300) }

        //需要阅读的数据
        vmContent.mustReadMsg.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                NoticeNewShowActivity.startAction(activity, "通知详情", it)
            }
        }

        vmContent.modelNum.observe(viewLifecycleOwner) {
            // The new counts are merged with the current user rights inside MenuManager, and the
            // adapter then redraws to show the badges.
            MenuManager.getInstance().setAmount(
                vmContent.resultUserRight.value,
                it
            )
            adapter?.notifyDataSetChanged()
        }
        vmContent.unreadMsgRequestFinished.observe(viewLifecycleOwner) {
            if (it) {
                setPicUploadUnreadCount()
            }
        }
    }

    private fun initData() {
        // With no login token, only the expiry dialog is shown and no request is made, so the list
        // stays empty.
        if (TextUtils.isEmpty(ClientStateManager.getLoginToken())) {
            DialogUtil.showTokenExpireDialog(activity)
            return
        }
        vmContent.getRightData(true)
        logdOri("======>21")
        vmContent.getMenu(false)
        vmContent.getNoticeData()

    }

    /**
     * Both picture-upload entries show the same count of pictures not yet uploaded, and the recent
     * entry is updated only when the main entry exists.
     */
    private fun setPicUploadUnreadCount() {
        if (MenuManager.getPicUploadRight() != null) {
            val notUploadCount = PictureUploadService.getNotUploadCount()
            MenuManager.getPicUploadRight().setAmount(notUploadCount)
            if (MenuManager.getPicUploadRecentRight() != null) {
                MenuManager.getPicUploadRecentRight().setAmount(notUploadCount)
            }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        // Counts are refreshed on each start only after the rights have loaded once, and the old
        // MenuManager state is cleared first.
        if (vmContent.resultUserRight.value != null) {
            MenuManager.clear()
            vmContent.getNumData()
        }

    }


    /**
     * Runs on the main thread, clearing the menu state and reloading the rights with the flag set
     * to false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NoMenuRightEvent) {
        MenuManager.clear()
        vmContent.getRightData(false)
    }
}
