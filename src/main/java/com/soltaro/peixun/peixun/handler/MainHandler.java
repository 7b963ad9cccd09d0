package com.soltaro.peixun.peixun.handler;

/**
 * The training module's name for the app's main-thread handler; runOnUI and getInstance are
 * those of com.soltaro.a.watercreditplatform.handler.MainHandler.
 */
public class MainHandler extends com.soltaro.a.watercreditplatform.handler.MainHandler {

    /**
     * Only subclasses and this package can construct it.
     */
    protected MainHandler() {
        super();
    }
}
