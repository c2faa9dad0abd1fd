// Stand-in for Google Analytics measurement internals (closed): the category index of a log event id (0 info, 1 error, 2 warning, 3 debug, 4 verbose).
package util;

public final class EventCategory {
    private EventCategory() {
    }

    public static int indexOf(int eventId) {
        return eventId >= 0 && eventId < 5 ? eventId : 4;
    }
}
