package app.support;

import a.d.p;

public class RequestQueueBase extends p {

    public RequestQueueBase(RequestQueueHolder helper) {
    }
}
