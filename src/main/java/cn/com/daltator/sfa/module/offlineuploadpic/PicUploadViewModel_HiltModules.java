/*
 * Hilt registration for PicUploadViewModel, with the class name used both as the map key for the
 * binding and as a member of the view-model key set.
 */
package cn.com.daltator.sfa.module.offlineuploadpic;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PicUploadViewModel_HiltModules {
  private PicUploadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PicUploadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // If this name and the StringKey differ, or either drifts from the class's actual name, the
      // view model is not created by Hilt's factory.
      return "cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel";
    }
  }
}
