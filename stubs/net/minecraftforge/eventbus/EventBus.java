// Stand-in for the host (Forge): calls each registered object's @SubscribeEvent methods whose parameter accepts the event.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class EventBus {

    private final Map<Object, List<Method>> listeners = new LinkedHashMap<>();

    public void register(Object target) {
        listeners.put(target, Arrays.stream(target.getClass().getMethods())
                .filter(method -> method.isAnnotationPresent(SubscribeEvent.class))
                .toList());
    }

    public void unregister(Object target) {
        listeners.remove(target);
    }

    public void post(Object event) {
        for (Map.Entry<Object, List<Method>> listener : listeners.entrySet()) {
            for (Method method : listener.getValue()) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener.getKey(), event);
                    } catch (ReflectiveOperationException e) {
                        // A throwing listener's exception reaches the caller wrapped in
                        // IllegalStateException here, whereas Forge's bus rethrows the listener's
                        // own exception.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
