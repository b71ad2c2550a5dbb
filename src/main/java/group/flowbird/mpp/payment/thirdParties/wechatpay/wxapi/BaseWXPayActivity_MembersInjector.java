/*
 * Dagger members injector that sets the flowbirdRepository field of a BaseWXPayActivity.
 * injectMembers fetches a repository from the provider on each call and passes it to the static
 * injectFlowbirdRepository. That method writes the field directly and can also be called on its
 * own.
 */
package group.flowbird.mpp.payment.thirdParties.wechatpay.wxapi;

import dagger.MembersInjector;

import group.flowbird.mpp.di.FlowbirdRepository;

import javax.inject.Provider;

public final class BaseWXPayActivity_MembersInjector implements MembersInjector<BaseWXPayActivity> {
  private final Provider<FlowbirdRepository> repositoryProvider;

  public BaseWXPayActivity_MembersInjector(Provider<FlowbirdRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BaseWXPayActivity> create(
      Provider<FlowbirdRepository> repositoryProvider) {
    return new BaseWXPayActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BaseWXPayActivity instance) {
    injectFlowbirdRepository(instance, repositoryProvider.get());
  }

  public static void injectFlowbirdRepository(BaseWXPayActivity instance,
      FlowbirdRepository flowbirdRepository) {
    instance.flowbirdRepository = flowbirdRepository;
  }
}
