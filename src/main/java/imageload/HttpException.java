/*
 * Reports a failed HTTP request as an IOException that carries the status code and also appends it
 * to the message.
 */
package imageload;

import java.io.IOException;

public final class HttpException extends IOException {
    public final int statusCode;

    public HttpException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpException(String message, int statusCode, Throwable cause) {
        // new HttpException(404) yields the message "Http request failed, status code: 404" and no
        // cause.
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }
}
