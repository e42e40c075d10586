/*
 * Sets the mRetrofit field of an existing NetRepositoryManager. injectMembers reads a Retrofit
 * from the provider, and the static injectMRetrofit assigns a value directly, which is the path
 * NetRepositoryManager_Factory uses.
 */
package cn.com.daltator.lib_common.di.net;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetRepositoryManager_MembersInjector implements MembersInjector<NetRepositoryManager> {
  private final Provider<Retrofit> mRetrofitProvider;

  public NetRepositoryManager_MembersInjector(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  public static MembersInjector<NetRepositoryManager> create(Provider<Retrofit> mRetrofitProvider) {
    return new NetRepositoryManager_MembersInjector(mRetrofitProvider);
  }

  @Override
  public void injectMembers(NetRepositoryManager instance) {
    injectMRetrofit(instance, mRetrofitProvider.get());
  }

  public static void injectMRetrofit(NetRepositoryManager instance, Retrofit mRetrofit) {
    // Direct assignment means mRetrofit must be visible within this package, so it cannot be made
    // private.
    instance.mRetrofit = mRetrofit;
  }
}
