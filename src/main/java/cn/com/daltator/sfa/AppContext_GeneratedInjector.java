package cn.com.daltator.sfa;

public interface AppContext_GeneratedInjector {
  void injectAppContext(AppContext appContext);
}
