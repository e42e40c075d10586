/*
 * Builds a NetRepositoryManager with its no-argument constructor, then injects its Retrofit field
 * through the members injector's static helper before returning it. No constructor arguments are
 * taken; the Retrofit value comes only from field injection.
 */
package cn.com.daltator.lib_common.di.net;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetRepositoryManager_Factory implements Factory<NetRepositoryManager> {
  private final Provider<Retrofit> mRetrofitProvider;

  public NetRepositoryManager_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public NetRepositoryManager get() {
    NetRepositoryManager instance = newInstance();
    // Injection happens before the instance is returned, so the caller never receives a manager
    // with its field still unset.
    NetRepositoryManager_MembersInjector.injectMRetrofit(instance, mRetrofitProvider.get());
    return instance;
  }

  public static NetRepositoryManager_Factory create(Provider<Retrofit> mRetrofitProvider) {
    return new NetRepositoryManager_Factory(mRetrofitProvider);
  }

  public static NetRepositoryManager newInstance() {
    return new NetRepositoryManager();
  }
}
