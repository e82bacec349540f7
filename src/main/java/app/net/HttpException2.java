/*
 * Checked exception carrying an HTTP status code with its message. The no-argument constructor
 * leaves statusCode at 0.
 */
package app.net;

public class HttpException2 extends Exception{

    public HttpException2(){
        super();
    }

    /**
     * 状态码
     */
    public int statusCode;



    public HttpException2(int code,String message){
        super(message);
        this.statusCode=code;

    }

}
