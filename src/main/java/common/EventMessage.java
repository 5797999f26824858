/*
 * Immutable event carrying one string; subscribers tell messages apart by comparing getMessage.
 */
package common;

/**
 * An EventBus message, such as "update_user_info" or "update_order_info".
 */
public class EventMessage {
    private final String message;

    public EventMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
