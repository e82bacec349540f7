/*
 * Turns raw HTTP results into callbacks, either calling them at once or posting them as Messages
 * to this Handler's Looper. handleResponse sends status 200 to dispatchSuccess and everything else
 * to dispatchFailure with an HttpException2. Each dispatch method checks synchronous to pick its
 * path, and handleMessage unpacks queued messages into the same callbacks. Response bytes are
 * decoded with the charset field before they reach onSuccess or onFailure. Subclasses override the
 * empty onStart, onFinish, onSuccessText and onFailureText hooks, or override onSuccess to also
 * receive the headers.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.HashMap;

public class ResponseHandler extends Handler {

    private static final int SUCCESS_MESSAGE = 0;
    private static final int FAILURE_MESSAGE = 1;
    private static final int START_MESSAGE = 2;
    private static final int FINISH_MESSAGE = 3;

    /**
     * Set only by the Looper constructors. The charset constructors leave it false, so every
     * dispatch posts a message.
     */
    public boolean synchronous;

    /**
     * Passed to Charset.forName on every decode, so an unsupported name throws at decode time, not
     * at construction.
     */
    public String charset;


    public void onFinish(){


    }
    public void onStart(){


    }
    public void onSuccess(int statusCode,String response,HashMap headers){
        onSuccessText(statusCode,response);
    }
    public void onSuccessText(int statusCode,String response){

    }

    public void onFailureText(Throwable throwable, String response){

    }
    public void onFailure(Throwable throwable, String response){
        onFailureText(throwable,response);
    }

    public void handleSuccessMessage(int statusCode, HashMap headers, byte[] responseBody) {
        // A null body reaches onSuccess as null rather than as an empty string.
        this.onSuccess(statusCode, responseBody == null ? null : new String(responseBody, Charset.forName(charset)), headers);
    }
    public void dispatchSuccess(int statusCode, HashMap headers, byte[] responseBody) {
        if (this.synchronous) {
            onSuccess(statusCode, responseBody == null ? null : new String(responseBody, Charset.forName(charset)), headers);
        } else {
            // Packs status, headers and the raw body into an Object[]. Decoding happens later in
            // handleSuccessMessage, on the Looper thread.
            sendMessage(obtainMessage(SUCCESS_MESSAGE, new Object[]{statusCode, headers, responseBody}));
        }
    }
    public void dispatchFailure(Throwable error, String responseBody) {
        if (this.synchronous) {
            // Synchronous path calls onFailure directly.
            onFailure(error, responseBody);
        } else {
            this.sendMessage(this.obtainMessage(FAILURE_MESSAGE, new Object[]{error, responseBody}));
        }

    }
    public void dispatchFinish() {
        if (this.synchronous) {
            onFinish();
        } else {
            this.sendMessage(this.obtainMessage(FINISH_MESSAGE));
        }

    }

    @Override
    public void handleMessage(Message msg) {
        Object[] response;
        // Each case casts msg.obj back to the array layout its dispatch method built. A failure
        // body arrives already decoded to a String.
        switch(msg.what) {
            case SUCCESS_MESSAGE:
                response = (Object[]) msg.obj;
                handleSuccessMessage((Integer) response[0], (HashMap) response[1], (byte[]) response[2]);
                break;
            case FAILURE_MESSAGE:
                response = (Object[]) msg.obj;
                onFailure((Throwable) response[0], (String) response[1]);
                break;
            case START_MESSAGE:
                onStart();
                break;
            case FINISH_MESSAGE:
                onFinish();
        }

    }
    /**
     * Uses Handler's no-argument constructor, which binds to the calling thread's Looper.
     */
    public ResponseHandler(String charset){
        this.charset=charset;
    }
    public ResponseHandler(){
        this("UTF-8");
    }
    public ResponseHandler(Looper looper){
        this(looper,false);
    }
    /**
     * Charset is fixed to UTF-8 here. Passing synchronous as true makes every dispatch call the
     * hooks on the caller's thread.
     */
    public ResponseHandler(Looper looper,boolean synchronous){
        super(looper);
        this.synchronous=synchronous;
        this.charset="UTF-8";
    }
    public void handleResponse(int statusCode,HashMap headers,byte[] responseBody){
        // Only exactly 200 counts as success. For example, 201 or 204 take the failure path, with
        // the decoded body as the exception message.
        if (statusCode == HttpURLConnection.HTTP_OK) {
            this.dispatchSuccess(statusCode, headers, responseBody);
        } else {
            String responseString = responseBody == null ? null : new String(responseBody, Charset.forName(charset));
            this.dispatchFailure(new HttpException2(statusCode, responseString), responseString);
        }

    }
    public void dispatchStart() {
        if (this.synchronous) {
            onStart();
        } else {
            this.sendMessage(this.obtainMessage(START_MESSAGE));
        }

    }

}
