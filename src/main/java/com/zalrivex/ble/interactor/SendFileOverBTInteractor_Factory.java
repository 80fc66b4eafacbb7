/*
 * Creates SendFileOverBTInteractor objects, which need no dependencies. create returns one shared
 * factory held in INSTANCE, while get and newInstance each construct a fresh interactor on every
 * call.
 */
package com.zalrivex.ble.interactor;

import dagger.internal.Factory;

public final class SendFileOverBTInteractor_Factory implements Factory<SendFileOverBTInteractor> {
  private static final SendFileOverBTInteractor_Factory INSTANCE = new SendFileOverBTInteractor_Factory();

  @Override
  public SendFileOverBTInteractor get() {
    return new SendFileOverBTInteractor();
  }

  public static SendFileOverBTInteractor_Factory create() {
    return INSTANCE;
  }

  public static SendFileOverBTInteractor newInstance() {
    return new SendFileOverBTInteractor();
  }
}
