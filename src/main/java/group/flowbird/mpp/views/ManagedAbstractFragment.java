package group.flowbird.mpp.views;

import androidx.annotation.NonNull;

import group.flowbird.mpp.fragments.AbstractFragment;
import group.flowbird.mpp.listeners.ScreenManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A screen run by a ScreenManager activity that is also the callback of the server calls it
 * enqueues: every answer goes to onSuccessResponse, a failed call to onError.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ManagedAbstractFragment<T extends ScreenManager> extends AbstractFragment implements Callback {

  public void onSuccessResponse(@NonNull Call<Object> call, @NonNull Response<Object> successResponse) {
  }

  @Override
  public void onResponse(@NonNull Call call, @NonNull Response response) {
    if (isAdded()) {
      onSuccessResponse(call, response);
    }
  }

  @Override
  public void onFailure(@NonNull Call call, @NonNull Throwable throwable) {
    if (isAdded()) {
      hideProgressDialog();
      onError(throwable);
    }
  }
}
