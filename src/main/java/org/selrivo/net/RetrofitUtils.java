/*
 * Builds Retrofit interfaces against server_api_baseurl with one timeout for connect, read and
 * write, and runs their calls asynchronously, turning each outcome into a Bundle message for the
 * caller's Handler.
 */
package org.selrivo.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitUtils {

	/**
	 * Each call builds a new client and Retrofit instance, and the timeout is taken in
	 * milliseconds for each request.
	 */
	public static <T> T createApi(Context context, Class<T> service) {
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
				.readTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
				.writeTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
				.build();
		return new Retrofit.Builder().baseUrl(NetConfiguration.server_api_baseurl).client(client).build()
				.create(service);
	}

	/**
	 * Sends the call and hands handler one Message whose data holds "type" (nType), "state"
	 * (NET_RESULT_OK with the reply's text as "content", or NET_RESULT_ERROR_SERVER when no reply
	 * came) and "content".
	 */
	public static void Request(Context context, final int nType, Call<ResponseBody> call, final Handler handler) {
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// A non-2xx reply still counts as NET_RESULT_OK and carries the error body's text:
				// a 500 with body x gives state OK and content x.
				ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
				try {
					sendResult(handler, nType, NetConfiguration.NET_RESULT_OK, body == null ? "" : body.string());
				} catch (IOException e) {
					// If reading the body fails, the failure path sends ERROR_SERVER, so the
					// handler still gets exactly one message for the call.
					onFailure(call, e);
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				sendResult(handler, nType, NetConfiguration.NET_RESULT_ERROR_SERVER, "");
			}
		});
	}

	private static void sendResult(Handler handler, int nType, int nState, String strContent) {
		// obtainMessage binds the message to this handler, so the result is handled on the
		// handler's own thread rather than in the callback.
		Message msg = handler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("type", nType);
		data.putInt("state", nState);
		data.putString("content", strContent);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
