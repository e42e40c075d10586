/*
 * Supplies a Retrofit instance to Dagger: get() reads the OkHttpClient, base HttpUrl and Gson from
 * their providers and passes them to NetModule.INSTANCE.provideRetrofit. Its client provider can
 * be the OkHttpClient factory above. The static provideRetrofit takes plain values, and a null
 * result from the module is rejected.
 */
package cn.com.daltator.lib_common.di.net;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<HttpUrl> httpUrlProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> httpUrlProvider, Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.httpUrlProvider = httpUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all three providers again and calls the module method.
    return provideRetrofit(clientProvider.get(), httpUrlProvider.get(), gsonProvider.get());
  }

  public static NetModule_ProvideRetrofitFactory create(Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> httpUrlProvider, Provider<Gson> gsonProvider) {
    return new NetModule_ProvideRetrofitFactory(clientProvider, httpUrlProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient client, HttpUrl httpUrl, Gson gson) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideRetrofit(client, httpUrl, gson));
  }
}
