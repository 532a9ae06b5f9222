package com.mirovia;

/**
 * Thrown by the service core's transport when the payment server can't be reached or answers with
 * an error status. The tasks turn it into an E001 internal error carrying this message.
 */
public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
