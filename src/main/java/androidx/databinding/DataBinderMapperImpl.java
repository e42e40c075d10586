package androidx.databinding;

/**
 * The app's mapper, in the shape the data-binding compiler generates it. The app's own mapper lists
 * every module's; until it is in the build, each module's mapper is found by name when it is there.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper("cn.com.daltator.sfa.DataBinderMapperImpl");
    addMapper("bluemoon.com.lib_x5.DataBinderMapperImpl");
    addMapper("cn.com.daltator.lib_common.DataBinderMapperImpl");
    addMapper("cn.com.daltator.lib_module.DataBinderMapperImpl");
    addMapper("cn.com.daltator.mapnavigation.lib.DataBinderMapperImpl");
    addMapper("cn.com.valnelor.lib_picture.DataBinderMapperImpl");
  }
}
