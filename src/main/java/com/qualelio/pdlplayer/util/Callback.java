/*
 * Receives the outcome of an asynchronous HTTP request, either the response body or an error code
 * with data.
 */
package com.qualelio.pdlplayer.util;

public abstract class Callback {

	public abstract void onSuccess(Object data);

	public abstract void onError(int code, Object data);

}
