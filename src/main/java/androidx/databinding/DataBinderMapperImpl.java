package androidx.databinding;

/**
 * The app's mapper, in the shape the data-binding compiler generates it. The app's own mapper lists
 * every module's; until it is in the build, each module's mapper is found by name when it is there.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper("cn.com.daltator.sfa");
    addMapper("bluemoon.com.lib_x5");
    addMapper("cn.com.daltator.lib_common");
    addMapper("cn.com.daltator.lib_module");
    addMapper("cn.com.daltator.mapnavigation.lib");
    addMapper("cn.com.valnelor.lib_picture");
  }
}
