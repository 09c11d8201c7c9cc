/*
 * Runs one request on an AsyncTask worker thread and reports to a GetResponse listener. preSuccess
 * fires first, then the request runs, then onSuccess receives the returned string.
 */
package org.vallefen.serverapi;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class CommonAsynTask extends AsyncTask<String, String, String> {


    String result;
    ExecuteWithUrl urlExecuter = new ExecuteWithUrl();
    GetResponse responseListener;
    ArrayList<NameValuePair> namePairs;

    public CommonAsynTask(GetResponse mResponse, ArrayList<NameValuePair> namePairs) {
        this.responseListener = mResponse;
        this.namePairs = namePairs;
    }


    @Override
    protected void onPreExecute() {
        responseListener.preSuccess();
    }

    @Override
    protected String doInBackground(String... params) {

        // Non-null pairs choose POST with them as the body; null pairs choose GET. Only params[0]
        // is read.
        if (namePairs != null) {
            try {
                result = urlExecuter.POST(params[0], namePairs);
            } catch (Exception e) {
                // On failure the task still returns normally, so onSuccess later receives this
                // null after getException.
                result = null;
                responseListener.getException();
            }
        } else {
            try {
                result = urlExecuter.GET(params[0]);
            } catch (Exception e) {
                result = null;
                responseListener.getException();
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        responseListener.onSuccess(result);
    }

}
