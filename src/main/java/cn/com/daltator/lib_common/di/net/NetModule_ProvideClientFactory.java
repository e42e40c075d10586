/*
 * Supplies an OkHttpClient to Dagger: get() takes a configuration, a logging interceptor and an
 * interceptor list from three providers and passes them to NetModule.INSTANCE.provideClient. The
 * static create builds the factory, and the static provideClient lets callers pass plain values
 * without providers. A null result from the module is rejected. get() calls the module method
 * every time, so any reuse of a client depends on how the component holds this factory.
 */
package cn.com.daltator.lib_common.di.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final Provider<NetModule.OkhttpConfiguration> configurationProvider;

  private final Provider<Interceptor> logInterceptProvider;

  private final Provider<List<Interceptor>> interceptorsProvider;

  public NetModule_ProvideClientFactory(
      Provider<NetModule.OkhttpConfiguration> configurationProvider,
      Provider<Interceptor> logInterceptProvider, Provider<List<Interceptor>> interceptorsProvider) {
    this.configurationProvider = configurationProvider;
    this.logInterceptProvider = logInterceptProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three providers are resolved on every call, in the order configuration, log interceptor,
    // interceptor list.
    return provideClient(configurationProvider.get(), logInterceptProvider.get(), interceptorsProvider.get());
  }

  public static NetModule_ProvideClientFactory create(
      Provider<NetModule.OkhttpConfiguration> configurationProvider,
      Provider<Interceptor> logInterceptProvider, Provider<List<Interceptor>> interceptorsProvider) {
    return new NetModule_ProvideClientFactory(configurationProvider, logInterceptProvider, interceptorsProvider);
  }

  public static OkHttpClient provideClient(NetModule.OkhttpConfiguration configuration,
      Interceptor logIntercept, List<Interceptor> interceptors) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideClient(configuration, logIntercept, interceptors));
  }
}
