/*
 * Backs a map screen of check plans. It keeps three filter tabs as LiveData (location, receive
 * status and a filter sheet) and turns them, plus the device location and search text, into a
 * single UrlParam request whose results fill storeList. initData seeds the tabs from an incoming
 * param. Every user action updates one tab and then calls getPlan, which reads all the tab state
 * back through getCurrentParams. That one urlParam instance is mutated and reused for every
 * request.
 */
package cn.com.daltator.sfa.module.qcmap.checkplan

import android.location.Location
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.lib_module.viewmodel.request
import cn.com.daltator.sfa.module.qcmap.checkplan.bean.LocationInfo
import cn.com.daltator.sfa.module.qcmap.checkplan.bean.TabOption
import cn.com.daltator.sfa.module.qcmap.checkplan.bean.UrlParam
import cn.com.daltator.sfa.repo.bean.checkplan.RequestPlanListBean
import cn.com.daltator.sfa.repo.bean.checkplan.RequestTaskIdBean
import cn.com.daltator.sfa.repo.bean.checkplan.ResultPlans
import cn.com.daltator.sfa.repo.remote.checkplan.CheckPlanService
import kotlinx.coroutines.launch
import javax.inject.Inject

class MapCheckPlanningViewModel @Inject constructor(private val repo: CheckPlanService) : BaseViewModel() {
    var currentLocation: Location? = null
    private var urlParam: UrlParam? = null
    /**
     * The order matters: index 0 maps to receive flag 2, index 1 to flag 1 and index 2 to flag 0,
     * both in initData and in clickSpinner.
     */
    private val tab2Menus = listOf("全部", "已接收", "未接收")
    /**
     * The three entries seed currentCity, currentStatusAccept and currentStatusExecute by
     * position.
     */
    private val tabOptions: List<TabOption> = listOf(
        TabOption("定位中...", null, null, false),
        TabOption(tab2Menus[0], tab2Menus, 2, false),
        TabOption("筛选", null, null, false)
    )
    val tab2Data = ObservableArrayList<String>()
    val isShowSpinner = MutableLiveData(false)
    val isShowShopCard: MutableLiveData<Boolean> = MutableLiveData(false)
    val storeList = MutableLiveData<List<ResultPlans?>?>(emptyList())
    val currentStore = MutableLiveData<ResultPlans?>()
    val inputSearchText = MutableLiveData("")
    val currentCity = MutableLiveData<TabOption?>(tabOptions[0])  //选择城市Option
    val currentStatusAccept = MutableLiveData(tabOptions[1])  //选择接受状态Option
    val currentStatusExecute = MutableLiveData(tabOptions[2])  //筛选
    fun initData(urlParam: UrlParam?) {
        urlParam?.let { param ->
            this.urlParam = param
            // The label is the county description when it is non-empty, otherwise the city
            // description, which must then be non-null or the !! throws.
            param.locationInfo?.let { info ->
                currentCity.value = currentCity.value?.copy(
                    if (info.countyDesc != null && info.countyDesc != "") info.countyDesc else info.cityDesc!!,
                    selectObj = info, isHaveChanged = true
                )
            }
            // Flag 0 picks the third menu and flag 1 the second; any other value, null included,
            // picks the first. The tab counts as changed unless the flag is exactly 2, so a null
            // flag also counts as changed.
            currentStatusAccept.value = currentStatusAccept.value?.copy(when {
                param.receiveFlag == 0 -> tab2Menus[2]
                param.receiveFlag == 1 -> tab2Menus[1]
                else -> tab2Menus[0]
            }, selectObj = param.receiveFlag, isHaveChanged = param.receiveFlag != 2)
            // The filter counts as unchanged only when task status is null or 0, both id lists are
            // non-null and empty, and both dates are null. A null list makes the comparison false
            // and so marks the filter changed.
            currentStatusExecute.value = currentStatusExecute.value?.copy(
                selectObj = param,
                isHaveChanged = !(((param.tskStatus == null || param.tskStatus == 0)
                        && (param.clsIdList?.isEmpty() == true)
                        && (param.levIdList?.isEmpty() == true
                        && param.startDate == null
                        && param.endDate == null)))
            )
            param.keyWord?.let { inputSearchText.value = it }
        }
    }

    fun toSearch() {
        closeSpinner()
        getPlan()
    }

    //取消拜访计划
    fun clickCancelPlan() {
        viewModelScope.launch {
            var rx = request {
                // With no current store the request carries a null tskId.
                repo.cancelTask(RequestTaskIdBean(currentStore.value?.tskId))
            }
            // The result may be null; the list is refreshed only on success.
            rx?.let {
                if (it.isSuccess) {
                    getPlan()
                }
            }
        }
    }

    //接收拜访计划
    fun clickAcceptPlan() {
        viewModelScope.launch {
            var rx = request {
                repo.receiveTask(RequestTaskIdBean(currentStore.value?.tskId))
            }
            rx?.let {
                if (it.isSuccess) {
                    getPlan()
                }
            }
        }
    }
    //获取拜访计划
    fun getPlan() {
        viewModelScope.launch {
            getCurrentParams().let {
                // Status 0 is sent as null. This write lands on the shared urlParam itself.
                if (it.tskStatus == 0) {
                    it.tskStatus = null
                }
              var rx=  request {
                    repo.getAuditPlanList(it)
                }
                rx?.let {
                    if (it.isSuccess) {
                        // On failure the previous list stays in place.
                        storeList.value = it.data
                    }
                }
            }

        }
    }

    /**
     * Lazily creates urlParam, then overwrites its fields from the current UI state on each call.
     * The city and filter fields are rewritten only when their tab has a selectObj, so otherwise
     * earlier values carry over.
     */
    fun getCurrentParams(): UrlParam {
        if (urlParam == null) {
            urlParam = UrlParam()
        }
        urlParam?.let { urlParam ->
            urlParam.lat = currentLocation?.latitude
            urlParam.lgt = currentLocation?.longitude
            urlParam.keyWord = inputSearchText.value
            // The tab's selectObj is stringified and parsed, so 1 becomes "1" and then 1, and null
            // stays null. A non-numeric value would throw NumberFormatException.
            urlParam.receiveFlag = currentStatusAccept.value?.selectObj?.toString()?.toInt()
            currentCity.value?.selectObj?.let {
                // selectObj must be a LocationInfo here, as set by initData or chooseCity, or the
                // cast throws.
                val locationInfo = it as LocationInfo
                // A location with neither a city code nor a county code is treated as a map point,
                // so its lat/lgt are sent and the codes are cleared. Otherwise the codes are sent
                // and the map point is cleared.
                if (locationInfo.cityCode.isNullOrEmpty() && locationInfo.countyCode.isNullOrEmpty()) {
                    urlParam.mapLat = locationInfo.lat
                    urlParam.mapLgt = locationInfo.lgt
                    urlParam.cityCode = null
                    urlParam.countyCode = null
                } else {
                    urlParam.cityCode = locationInfo.cityCode
                    urlParam.countyCode = locationInfo.countyCode
                    urlParam.mapLat = null
                    urlParam.mapLgt = null
                }
            }
            currentStatusExecute.value?.selectObj?.let {
                // The cast needs selectObj to be a RequestPlanListBean, otherwise it throws
                // ClassCastException.
                val bean = it as RequestPlanListBean
                urlParam.tskStatus = bean.tskStatus
                urlParam.tskTypList = bean.tskTypList
                urlParam.clsIdList = bean.clsIdList
                urlParam.levIdList = bean.levIdList
                urlParam.startDate = bean.startDate
                urlParam.endDate = bean.endDate
            }
        }
        return urlParam!!
    }

    fun showSpinner() {
        // Skips refilling the menu while it is already open.
        if (isShowSpinner.value == true) return
        isShowSpinner.value = true
        tab2Data.clear()
        tab2Data.addAll(tab2Menus)
    }

    fun closeSpinner() {
        if (isShowSpinner.value == true) isShowSpinner.value = false
    }

    fun clickSpinner(item: String) {
        closeSpinner()
        // Maps the menu back to flags: "all" gives 2, the second item gives 1 and anything else
        // gives 0. Only "all" counts as unchanged.
        currentStatusAccept.value = currentStatusAccept.value?.copy(item, isHaveChanged = item != tab2Menus[0], selectObj = when (item) {
            tab2Menus[0] -> 2
            tab2Menus[1] -> 1
            else -> 0
        })
        getPlan()
    }

    /**
     * A null locationInfo is still stored on urlParam, but the tab label is left as is and a
     * request is still made.
     */
    fun chooseCity(locationInfo: LocationInfo?) {
        if (urlParam == null) {
            urlParam = UrlParam(locationInfo)
        } else {
            urlParam?.locationInfo = locationInfo
        }
        urlParam?.locationInfo?.let {
            currentCity.value = currentCity.value?.copy(
                if (it.countyDesc != null && it.countyDesc != "") it.countyDesc else it.cityDesc!!,
                selectObj = it, isHaveChanged = true
            )
        }
        getPlan()
    }

    fun siftMenu(urlParam: UrlParam?) {
        // Marks the filter tab changed even when the passed param is null.
        currentStatusExecute.value = currentStatusExecute.value?.copy(selectObj = urlParam, isHaveChanged = true)
        getPlan()
    }

}
