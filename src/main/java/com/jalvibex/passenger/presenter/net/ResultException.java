package com.jalvibex.passenger.presenter.net;

/**
 * A reply with a non-zero code: the code and the server's message.
 */
public class ResultException extends RuntimeException {
    private final int code;

    public ResultException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return getMessage();
    }
}
