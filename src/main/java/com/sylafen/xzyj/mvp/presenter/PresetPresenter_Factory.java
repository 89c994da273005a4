/*
 * Builds a new PresetPresenter on every get() call. It takes a DataManager from its provider,
 * passes it to the constructor, and then lets the members injector fill any injectable fields
 * before returning. Nothing is cached, so two calls give two separate presenters.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresetPresenter_Factory implements Factory<PresetPresenter> {
  private final MembersInjector<PresetPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public PresetPresenter_Factory(
      MembersInjector<PresetPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PresetPresenter get() {
    PresetPresenter instance = new PresetPresenter(dataManagerProvider.get());
    // Member injection runs after construction, so injected fields are set on a fully built
    // object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PresetPresenter> create(
      MembersInjector<PresetPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // Static entry point that just pairs the two providers in a new factory.
    return new PresetPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
