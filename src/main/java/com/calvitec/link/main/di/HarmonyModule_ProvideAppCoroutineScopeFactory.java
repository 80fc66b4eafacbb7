/*
 * Supplies a CoroutineScope to the graph by calling HarmonyModule.provideAppCoroutineScope through
 * the static helper. get() forwards to that helper on every call and keeps no instance, so whether
 * the scope is shared depends on the module or on how this factory is scoped.
 */
package com.calvitec.link.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class HarmonyModule_ProvideAppCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final HarmonyModule module;

  public HarmonyModule_ProvideAppCoroutineScopeFactory(HarmonyModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideAppCoroutineScope(module);
  }

  public static HarmonyModule_ProvideAppCoroutineScopeFactory create(HarmonyModule module) {
    return new HarmonyModule_ProvideAppCoroutineScopeFactory(module);
  }

  /**
   * Throws a NullPointerException carrying this message if the module returns null.
   */
  public static CoroutineScope provideAppCoroutineScope(HarmonyModule instance) {
    return Preconditions.checkNotNull(instance.provideAppCoroutineScope(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
