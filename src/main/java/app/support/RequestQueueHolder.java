package app.support;

import a.d.o;

import android.content.Context;

public class RequestQueueHolder {
    public static RequestQueueHolder instance;

    public o requestQueue;

    public RequestQueueHolder(Context context) {
        // One queue is created per holder, from the given context.
        requestQueue = new o(new o.c_2(context));
    }
}
