/*
 * Defines the Dagger component tree that Hilt uses to inject the app. SingletonC is the root and
 * holds the app, network and repository modules. It creates ActivityRetainedC and ServiceC;
 * ActivityRetainedC creates ActivityC and ViewModelC; ActivityC creates FragmentC and ViewC;
 * FragmentC creates ViewWithFragmentC. Each child is a subcomponent, so it sees its parents'
 * bindings, and it is reached through a builder that a small module at the bottom binds to the
 * matching Hilt builder interface. Activities and fragments get their fields filled through the
 * injector interfaces listed on the component of their level, so an injected screen must appear in
 * those lists.
 */
package cn.com.daltator.sfa;

import cn.com.daltator.lib_common.IAppHiltEntry;
import cn.com.daltator.lib_common.di.net.NetLogModule;
import cn.com.daltator.lib_common.di.net.NetModule;
import cn.com.daltator.lib_common.di.net.RepoModule;
import cn.com.daltator.lib_module.di.NetConfigModule;
import cn.com.daltator.lib_module.util.IModuleAppHiltEntry;
import cn.com.daltator.lib_module.view.ActivityPartViewModule;
import cn.com.daltator.sfa.module.account.destroy.AccountDestroyActivity_GeneratedInjector;
import cn.com.daltator.sfa.module.account.destroy.AccountDestroyViewModel_HiltModules;
import cn.com.daltator.sfa.module.account.login.LoginActivity_GeneratedInjector;
import cn.com.daltator.sfa.module.account.login.LoginViewModel_HiltModules;
import cn.com.daltator.sfa.module.common.BigImageShowActivity_GeneratedInjector;
import cn.com.daltator.sfa.module.common.BigImageShowViewModel_HiltModules;
import cn.com.daltator.sfa.module.facerecord.ApplyDeleteFaceDataActivity_GeneratedInjector;
import cn.com.daltator.sfa.module.facerecord.ApplyDeleteFaceDataViewModel_HiltModules;
import cn.com.daltator.sfa.module.facerecord.FaceRecordActivity_GeneratedInjector;
import cn.com.daltator.sfa.module.facerecord.FaceRecordPrivacyDialogViewModel_HiltModules;
import cn.com.daltator.sfa.module.facerecord.FaceRecordViewModel_HiltModules;
import cn.com.daltator.sfa.module.facerecord.UploadVideoFailTipDialogViewModel_HiltModules;
import cn.com.daltator.sfa.module.main.MainActivity_GeneratedInjector;
import cn.com.daltator.sfa.module.main.fragment.IndexFragment_GeneratedInjector;
import cn.com.daltator.sfa.module.main.fragment.MineFragment_GeneratedInjector;
import cn.com.daltator.sfa.module.main.vm.IndexViewModel_HiltModules;
import cn.com.daltator.sfa.module.main.vm.MineViewModel_HiltModules;
import cn.com.daltator.sfa.module.offlineuploadpic.OfflineUploadChooseViewModel_HiltModules;
import cn.com.daltator.sfa.module.offlineuploadpic.OfflineUploadTipViewModel_HiltModules;
import cn.com.daltator.sfa.module.offlineuploadpic.PicUploadActivity_GeneratedInjector;
import cn.com.daltator.sfa.module.offlineuploadpic.PicUploadRecordActivity_GeneratedInjector;
import cn.com.daltator.sfa.module.offlineuploadpic.PicUploadRecordViewModel_HiltModules;
import cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel_HiltModules;
import cn.com.daltator.sfa.module.qcmap.checkplan.MapCheckPlanningActivity_GeneratedInjector;
import cn.com.daltator.sfa.module.qcmap.checkplan.MapCheckPlanningViewModel_HiltModules;
import cn.com.daltator.sfa.module.scan.BindResultActivity_GeneratedInjector;
import cn.com.daltator.sfa.module.scan.BindResultViewModel_HiltModules;
import cn.com.daltator.sfa.module.scan.DirectorJobDialogViewModel_HiltModules;
import cn.com.daltator.sfa.module.scan.WriteBindInfoActivity_GeneratedInjector;
import cn.com.daltator.sfa.module.scan.WriteBindInfoViewModel_HiltModules;
import cn.com.daltator.sfa.module.setting.SettingActivity_GeneratedInjector;
import cn.com.daltator.sfa.module.setting.SettingViewModel_HiltModules;
import cn.com.daltator.sfa.module.tncmanger.TncMangerActivity_GeneratedInjector;
import cn.com.daltator.sfa.module.tncmanger.TncMangerViewModel_HiltModules;
import cn.com.daltator.sfa.repo.AppModule;
import cn.com.daltator.sfa.ui.dialog.CommonAlertDialogViewModel_HiltModules;
import cn.com.daltator.sfa.ui.dialog.CommonLoadingDialogViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import javax.inject.Singleton;

/**
 * A collection of Hilt generated components.
 */
public final class AppContext_HiltComponents {
  /**
   * The private constructor stops instantiation, since the class only groups the nested component
   * types.
   */
  private AppContext_HiltComponents() {}

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * FragmentC hands out this builder through ViewWithFragmentCBuilderModule. Because it extends
     * the Hilt builder type, ViewComponentManager can build the component without knowing this
     * class.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component. It injects IndexFragment and MineFragment, supplies the default
   * view-model factory for fragments and exposes the builder for ViewWithFragmentC.
   * Fragment-scoped bindings are held once per fragment component.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentC implements IndexFragment_GeneratedInjector, MineFragment_GeneratedInjector, 
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * The builder comes from ActivityC through FragmentCBuilderModule, so injecting a fragment
     * depends on its host activity already having a component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity. Like ViewWithFragmentC it adds no
   * modules. It sees the activity's bindings and those above, never fragment bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule, installed in ActivityC, binds this builder as ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-ViewModel component. Each BindsModule here adds one view model to the map that
   * HiltViewModelFactory reads when creating a view model. The HiltWrapper factory module declares
   * that map, so it exists even with no entries. The 21 view-model entries match the 21 KeyModules
   * in ActivityRetainedC one for one, and a new view model needs both entries or Hilt cannot
   * create it.
   */
  @Subcomponent(modules = {
      AccountDestroyViewModel_HiltModules.BindsModule.class,
      ApplyDeleteFaceDataViewModel_HiltModules.BindsModule.class,
      BigImageShowViewModel_HiltModules.BindsModule.class,
      BindResultViewModel_HiltModules.BindsModule.class,
      CommonAlertDialogViewModel_HiltModules.BindsModule.class,
      CommonLoadingDialogViewModel_HiltModules.BindsModule.class,
      DirectorJobDialogViewModel_HiltModules.BindsModule.class,
      FaceRecordPrivacyDialogViewModel_HiltModules.BindsModule.class,
      FaceRecordViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      IndexViewModel_HiltModules.BindsModule.class,
      LoginViewModel_HiltModules.BindsModule.class,
      MapCheckPlanningViewModel_HiltModules.BindsModule.class,
      MineViewModel_HiltModules.BindsModule.class,
      OfflineUploadChooseViewModel_HiltModules.BindsModule.class,
      OfflineUploadTipViewModel_HiltModules.BindsModule.class,
      PicUploadRecordViewModel_HiltModules.BindsModule.class,
      PicUploadViewModel_HiltModules.BindsModule.class,
      SettingViewModel_HiltModules.BindsModule.class,
      TncMangerViewModel_HiltModules.BindsModule.class,
      UploadVideoFailTipDialogViewModel_HiltModules.BindsModule.class,
      WriteBindInfoViewModel_HiltModules.BindsModule.class
  })
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // This builder is built from ActivityRetainedC through ViewModelCBuilderModule. View models
    // can therefore use activity-retained and singleton bindings, but not activity- or
    // fragment-scoped ones.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component. Besides injecting the listed activities, it installs
   * ActivityPartViewModule, the Hilt activity module and the default view-model factory module. It
   * also exposes builders for FragmentC and ViewC, which is how an activity's fragments and views
   * reach its activity-scoped bindings.
   */
  @Subcomponent(
      modules = {
          ActivityPartViewModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AccountDestroyActivity_GeneratedInjector, LoginActivity_GeneratedInjector, 
      BigImageShowActivity_GeneratedInjector, ApplyDeleteFaceDataActivity_GeneratedInjector, 
      FaceRecordActivity_GeneratedInjector, MainActivity_GeneratedInjector, 
      PicUploadActivity_GeneratedInjector, PicUploadRecordActivity_GeneratedInjector, 
      MapCheckPlanningActivity_GeneratedInjector, BindResultActivity_GeneratedInjector, 
      WriteBindInfoActivity_GeneratedInjector, SettingActivity_GeneratedInjector, 
      TncMangerActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityCBuilderModule, under ActivityRetainedC, binds this builder as
    // ActivityComponentBuilder. ActivityComponentManager reaches it through the entry point that
    // ActivityRetainedC implements.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Parent of both ActivityC and ViewModelC, so an activity and its view models can share
   * activity-retained-scoped instances. Its KeyModules list the view-model classes that Hilt
   * creates, and the lifecycle module exposes the retained lifecycle to its bindings.
   */
  @Subcomponent(
      modules = {
          AccountDestroyViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ApplyDeleteFaceDataViewModel_HiltModules.KeyModule.class,
          BigImageShowViewModel_HiltModules.KeyModule.class,
          BindResultViewModel_HiltModules.KeyModule.class,
          CommonAlertDialogViewModel_HiltModules.KeyModule.class,
          CommonLoadingDialogViewModel_HiltModules.KeyModule.class,
          DirectorJobDialogViewModel_HiltModules.KeyModule.class,
          FaceRecordPrivacyDialogViewModel_HiltModules.KeyModule.class,
          FaceRecordViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          IndexViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MapCheckPlanningViewModel_HiltModules.KeyModule.class,
          MineViewModel_HiltModules.KeyModule.class,
          OfflineUploadChooseViewModel_HiltModules.KeyModule.class,
          OfflineUploadTipViewModel_HiltModules.KeyModule.class,
          PicUploadRecordViewModel_HiltModules.KeyModule.class,
          PicUploadViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          TncMangerViewModel_HiltModules.KeyModule.class,
          UploadVideoFailTipDialogViewModel_HiltModules.KeyModule.class,
          WriteBindInfoViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // SingletonC supplies this builder through ActivityRetainedCBuilderModule and the builder
    // entry point that SingletonC implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component. It adds no modules and implements no injector interface, so services
   * see only singleton bindings plus whatever ServiceComponent itself provides.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceCBuilderModule, installed in SingletonC, binds this builder as
     * ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetConfigModule.class,
          NetLogModule.class,
          NetModule.class,
          RepoModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements IAppHiltEntry, IModuleAppHiltEntry, 
      AppContext_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, 
      SingletonComponent, GeneratedComponent {
  }

  /**
   * Each builder module names one subcomponent, which makes that subcomponent a child of whichever
   * component installs the module. It also binds the child's builder to the Hilt builder
   * interface, so Hilt's managers can request it by that type.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of the activity component.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager can ask for FragmentComponentBuilder and receive the FragmentC
     * builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC next to FragmentCBuilderModule, so ViewC and FragmentC are siblings and
   * ViewC sees no fragment bindings.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, which is why ViewModelC cannot see
   * activity-scoped bindings.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created under a retained component that
   * outlives it.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, this module links the root to the activity, fragment, view and
   * view-model components.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC beside ActivityRetainedCBuilderModule, which makes ServiceC a direct
   * child of the root.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * A request for ServiceComponentBuilder yields the ServiceC builder that
     * ServiceComponentManager uses.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
