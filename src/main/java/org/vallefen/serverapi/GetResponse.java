/*
 * Callbacks a CommonAsynTask invokes around one request: start, result and failure.
 */
package org.vallefen.serverapi;

public interface GetResponse {

    public void preSuccess();

    public void onSuccess(String mResult);

    public void getException();
}
