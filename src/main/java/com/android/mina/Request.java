/*
 * One request line to the location server: a method number and the object it carries, sent as
 * Gson's JSON of this class.
 */
package com.android.mina;

public class Request {
    private int method;
    private Object object;

    public int getMethod() {
        return method;
    }
    public Object getObject() {
        return object;
    }
    public void setMethod(int method) {
        this.method = method;
    }
    public void setObject(Object object) {
        this.object = object;
    }
}
