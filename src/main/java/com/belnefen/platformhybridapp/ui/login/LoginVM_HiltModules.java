/*
 * Registers LoginVM with Hilt's view model factory through two multibinding modules that share one
 * key, the class's fully qualified name. BindsModule is installed in ViewModelComponent and maps
 * that key to the instance built from the class's @Inject constructor. KeyModule is installed in
 * ActivityRetainedComponent and contributes only the same string. The two strings must match
 * exactly, and both must change if the class is moved or renamed.
 */
package com.belnefen.platformhybridapp.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = LoginVM.class
)
public final class LoginVM_HiltModules {
  private LoginVM_HiltModules() {
  }

  /**
   * Puts the view model's provider into the map that HiltViewModelFactory reads, under its class name.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnefen.platformhybridapp.ui.login.LoginVM")
    @HiltViewModelMap
    public abstract ViewModel binds(LoginVM vm);
  }

  /**
   * Adds the view model's class name to the key set, which tells the factory that Hilt creates it.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey in BindsModule character for character.
      return "com.belnefen.platformhybridapp.ui.login.LoginVM";
    }
  }
}
