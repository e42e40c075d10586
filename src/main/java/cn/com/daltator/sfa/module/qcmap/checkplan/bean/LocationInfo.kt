package cn.com.daltator.sfa.module.qcmap.checkplan.bean

/**
 *  区域信息
 */
data class LocationInfo(

        val provinceCode: String? = null, //省编码
        val provinceDesc: String? = null, //省名称
        val cityCode: String? = null, //市编码
        val cityDesc: String? = null,//市名称
        val countyCode: String? = null,//区编码
        val countyDesc: String? = null,//区名称
        val streetCode: String? = null,//街道编码
        val streetDesc: String? = null,//街道名称
        val address: String? = null,//路街巷名称+门牌号


        val villageCode: String? = null,//楼栋编码
        val villageDesc: String? = null,//楼栋名称

        val type: String? = null,


        val city: String? = null,//所属城市名称
        var lat: Double?,//纬度
        var lgt: Double?//经度

)
