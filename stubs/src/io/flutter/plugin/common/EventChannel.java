/* Stand-in for Flutter's EventChannel (io.flutter.plugin.common); the app only holds an EventSink
 * handed to it from outside and sends values into it. */
package io.flutter.plugin.common;

public class EventChannel {
    public interface EventSink {
        void success(Object event);
    }
}
