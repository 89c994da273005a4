/*
 * Dagger member injector for BaseFragment. It first runs the injector for the Fragment supertype,
 * then fills the mPresenter field from the presenter provider. The type parameter ties the
 * provider's type to the fragment's presenter type. The static create method only wraps the
 * constructor.
 */
package com.sylafen.xzyj.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseFragment<T>> {
  private final MembersInjector<Fragment> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector, Provider<T> mPresenterProvider) {
    // These asserts run only when assertions are enabled, so a null argument may otherwise pass
    // through unnoticed until injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members are filled first, so by the time mPresenter is assigned, the
    // Fragment-level injection has already run.
    supertypeInjector.injectMembers(instance);
    // Each injection assigns whatever the provider returns for that call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> create(
      MembersInjector<Fragment> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseFragment_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
